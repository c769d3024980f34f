/*
 * Holds the first reply of a personal sharing page: the owner's profile fields and the first page
 * of PersonalSharingInfo shares, together in one Data object. Later pages come as
 * PersonalSharingResponse, whose info list has the same item type, so its items fit into the same
 * list as customerSharePageDTOs. The paging values sit beside the profile values, so one object
 * answers both the header and the first page.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.PersonalSharingInfo;

import java.util.List;

/**
 * 个人分享初始化
 */
public class PersonalSharingInitResponse extends ZbmmHttpResponse {

    /**
     * Null until set; every profile and paging value is read through it.
     */
    private Data data;

    /**
     * 个人信息和第一页分享
     */
    public static class Data {

        /**
         * userId is a String, so ids are compared with equals, not ==.
         */
        private String userId;
        private String customerName;
        private String customerSex;
        private String headPic;
        private String cellphone;
        /**
         * Grade, VIP status and VIP level are all Strings, so they are compared as text, not as
         * numbers.
         */
        private String generalGrade;
        private String vipStatus;
        private String vipLevel;
        private String schoolName;
        private String manifesto;
        private String shareBackgroundPicUrl;
        /**
         * currentpage and totalpage are ints that read 0 when absent, while pageTime stays a
         * String.
         */
        private int currentpage;
        private int totalpage;
        private String pageTime;
        /**
         * Named customerSharePageDTOs here but info in PersonalSharingResponse; the element type
         * is the same. It is null until set, so check before iterating.
         */
        private List<PersonalSharingInfo> customerSharePageDTOs;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerSex() {
            return customerSex;
        }

        public void setCustomerSex(String customerSex) {
            this.customerSex = customerSex;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public String getGeneralGrade() {
            return generalGrade;
        }

        public void setGeneralGrade(String generalGrade) {
            this.generalGrade = generalGrade;
        }

        public String getVipStatus() {
            return vipStatus;
        }

        public void setVipStatus(String vipStatus) {
            this.vipStatus = vipStatus;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getManifesto() {
            return manifesto;
        }

        public void setManifesto(String manifesto) {
            this.manifesto = manifesto;
        }

        public String getShareBackgroundPicUrl() {
            return shareBackgroundPicUrl;
        }

        public void setShareBackgroundPicUrl(String shareBackgroundPicUrl) {
            this.shareBackgroundPicUrl = shareBackgroundPicUrl;
        }

        public int getCurrentpage() {
            return currentpage;
        }

        public void setCurrentpage(int currentpage) {
            this.currentpage = currentpage;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        public String getPageTime() {
            return pageTime;
        }

        public void setPageTime(String pageTime) {
            this.pageTime = pageTime;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this object.
         */
        public List<PersonalSharingInfo> getCustomerSharePageDTOs() {
            return customerSharePageDTOs;
        }

        /**
         * Keeps the reference it is given; no copy is made.
         */
        public void setCustomerSharePageDTOs(List<PersonalSharingInfo> customerSharePageDTOs) {
            this.customerSharePageDTOs = customerSharePageDTOs;
        }
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
