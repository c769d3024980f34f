/*
 * Holds an activity's detail in the public data field: recruitment, company and pay values, apply
 * and employ counts, team info, and lists of comments, group notices and label short names. All
 * three nested types are static, so each can be built on its own. All of their fields are public
 * and have no accessors. Counts such as applyNum, employNum and recruitNum are Strings, so they
 * must be parsed before any comparison.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class FindActivityDetailResponse extends ZbmmHttpResponse {
    /**
     * Not initialized, so it is null until assigned.
     */
    public FindActivityDetailData data;

    public static class FindActivityDetailData {
        public String recruitmentId;
        public String recruitmentTitle;
        public String activityTitle;
        public String recruitmentFirstTypeId;
        public String recruitmentSecondTypeName;
        public String areaName;
        public String applyUserId;
        public String companyUserId;
        public String companyId;
        public String companyName;
        public String workPayStatus;
        public String workPay;
        public String easemobGroupId;
        public String balanceTypeName;
        public String payUnit;
        public String recruitmentStatus;

        /**
         * 报名人数
         */
        public String applyNum;

        /**
         * 录用人数
         */
        public String employNum;
        /**
         * 招聘人数
         */
        public String recruitNum;
        /**
         * 报名状态
         */
        public String applyStatus;

        public String requireContent;

        /**
         * 团队id
         */
        public String groupId;
        /**
         * 团队名称
         */
        public String groupName;

        /**
         * 团队logo
         */
        public String groupLogo;

        /**
         * 团队人数
         */
        public String groupUserNum;

        /**
         * The three lists start empty, so a freshly built instance can be looped over without null
         * checks; because the fields are public, an assignment can still replace them with null.
         */
        public List<ActivityCommentDTO> activityCommentDTOs = new ArrayList<>();
        public List<ActivityGroupInformDTO> activityGroupInformDTOs = new ArrayList<>();
        public List<String> labelShortNames = new ArrayList<>();
        /**
         * 上工开始时间
         */
        public String workStartDate;
        /**
         * 上工结束时间
         */
        public String workEndDate;
        /**
         * 项目内容
         */
        public String projectContent;
    }

    /**
     * One group notice; readNum and groupUserNum are both Strings, so a read ratio needs both
     * values parsed first.
     */
    public static class ActivityGroupInformDTO {
        public String groupUserNum;
        public String readNum;
        public String informTime;
        /**
         * 群公告内容
         */
        public String informContent;
    }

    public static class ActivityCommentDTO {
        public String id;
        public String commentContent;
        public String commentTime;
        public String customerName;
        public String userId;
        /**
         * 访问渠道
         */
        public String appDeviceType;
        /** 实名认证 */
        public String certificationStatus;
        /**
         * 技工等级
         */
        public String vipLevel;
        /**
         * 协议状态
         */
        public String vipStatus;
        public String schoolName;
        public String headPic;
        public String customerSex;

        /**
         * Comment pictures start as an empty list, not null.
         */
        public List<String> commentPics = new ArrayList<>();
    }
}
