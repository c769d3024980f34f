/*
 * Holds one page of group members: the GroupMemberModel items in info and the pageTime string that
 * comes with them.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.GroupMemberModel;

import java.util.List;

/**
 * 活动组成员列表
 */
public class GroupMemberListResponse extends ZbmmHttpResponse {

    private Data data;

    /**
     * 分页数据
     */
    public static class Data {

        /**
         * pageTime stays a String as received; unlike the group chat list, no page numbers come
         * with it.
         */
        private String pageTime;
        private List<GroupMemberModel> info;

        public String getPageTime() {
            return pageTime;
        }

        public void setPageTime(String pageTime) {
            this.pageTime = pageTime;
        }

        public List<GroupMemberModel> getInfo() {
            return info;
        }

        public void setInfo(List<GroupMemberModel> info) {
            this.info = info;
        }
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
