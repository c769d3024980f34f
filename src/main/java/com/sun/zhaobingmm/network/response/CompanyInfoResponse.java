/*
 * Carries a company profile in data: descriptive text fields, a photo list, user comments and open
 * jobs, all held as plain fields with getters and setters. CompanyInfoModel and
 * CommentCompanyUserDTOsEntity are inner classes, not static ones, so each instance is tied to an
 * enclosing instance: a model needs a CompanyInfoResponse, and a comment entry needs a
 * CompanyInfoModel. Every scalar value, including counts such as commentNum, is kept as a String.
 * No constructor sets any field, so anything left unassigned reads as null.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.RecruitmentJobInfo;

import java.util.List;

public class CompanyInfoResponse extends ZbmmHttpResponse {


    /**
     * Null until setData runs; getData hands back the same model object, so edits made through it
     * change this response.
     */
    private CompanyInfoModel data;

    public CompanyInfoModel getData() {
        return data;
    }

    public void setData(CompanyInfoModel data) {
        this.data = data;
    }

    /**
     * Inner class, so code outside this response builds it as response.new CompanyInfoModel(),
     * which supplies the implicit reference to the enclosing CompanyInfoResponse.
     */
    public class CompanyInfoModel {
        private String userId;
        private String companyType;
        private String companyName;
        private String companyLocationName;
        private String companyLocationDistrictName;
        private String companyAddress;
        private String contactName;
        private String companyAbout;
        /**
         * The comment count is text, e.g. "12", and must be parsed before any arithmetic;
         * Integer.parseInt throws on null or non-numeric values.
         */
        private String commentNum;
        /**
         * Stored and returned as the same list reference; no copy is made on set or get.
         */
        private List<String> screenPhotos;
        /**
         * Each comment entry is an inner CommentCompanyUserDTOsEntity bound to this model
         * instance.
         */
        private List<CommentCompanyUserDTOsEntity> commentCompanyUserDTOs;
        private String logo;
        private String cpNet;
        private String leaderTalk;
        /**
         * Each cp*Id field sits beside a matching cp*Name field; the two are set separately, and
         * nothing here keeps an id and its name consistent.
         */
        private String cpNatureId;
        private String cpNatureName;
        private String cpJobId;
        private String cpJobName;
        private String cpSizeId;
        private String cpSizeName;
        /**
         * Jobs offered, as RecruitmentJobInfo objects; the field stays null, not an empty list,
         * until setJobs is called.
         */
        private List<RecruitmentJobInfo> jobs;
        private String cpEntice;

        /**
         * Empty constructor, so every field starts null.
         */
        public CompanyInfoModel() {
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyLocationName(String companyLocationName) {
            this.companyLocationName = companyLocationName;
        }

        public void setCompanyLocationDistrictName(String companyLocationDistrictName) {
            this.companyLocationDistrictName = companyLocationDistrictName;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setCompanyAbout(String companyAbout) {
            this.companyAbout = companyAbout;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public void setScreenPhotos(List<String> screenPhotos) {
            this.screenPhotos = screenPhotos;
        }

        public void setCommentCompanyUserDTOs(List<CommentCompanyUserDTOsEntity> commentCompanyUserDTOs) {
            this.commentCompanyUserDTOs = commentCompanyUserDTOs;
        }

        public String getUserId() {
            return userId;
        }

        public String getCompanyType() {
            return companyType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyLocationName() {
            return companyLocationName;
        }

        public String getCompanyLocationDistrictName() {
            return companyLocationDistrictName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getContactName() {
            return contactName;
        }

        public String getCompanyAbout() {
            return companyAbout;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public List<String> getScreenPhotos() {
            return screenPhotos;
        }

        public List<CommentCompanyUserDTOsEntity> getCommentCompanyUserDTOs() {
            return commentCompanyUserDTOs;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCpNet() {
            return cpNet;
        }

        public void setCpNet(String cpNet) {
            this.cpNet = cpNet;
        }

        public String getLeaderTalk() {
            return leaderTalk;
        }

        public void setLeaderTalk(String leaderTalk) {
            this.leaderTalk = leaderTalk;
        }

        public String getCpNatureId() {
            return cpNatureId;
        }

        public void setCpNatureId(String cpNatureId) {
            this.cpNatureId = cpNatureId;
        }

        public String getCpNatureName() {
            return cpNatureName;
        }

        public void setCpNatureName(String cpNatureName) {
            this.cpNatureName = cpNatureName;
        }

        public String getCpJobId() {
            return cpJobId;
        }

        public void setCpJobId(String cpJobId) {
            this.cpJobId = cpJobId;
        }

        public String getCpJobName() {
            return cpJobName;
        }

        public void setCpJobName(String cpJobName) {
            this.cpJobName = cpJobName;
        }

        public String getCpSizeId() {
            return cpSizeId;
        }

        public void setCpSizeId(String cpSizeId) {
            this.cpSizeId = cpSizeId;
        }

        public String getCpSizeName() {
            return cpSizeName;
        }

        public void setCpSizeName(String cpSizeName) {
            this.cpSizeName = cpSizeName;
        }

        public List<RecruitmentJobInfo> getJobs() {
            return jobs;
        }

        public void setJobs(List<RecruitmentJobInfo> jobs) {
            this.jobs = jobs;
        }

        public String getCpEntice() {
            return cpEntice;
        }

        public void setCpEntice(String cpEntice) {
            this.cpEntice = cpEntice;
        }

        /**
         * Nested inside the inner model class, so each instance needs a CompanyInfoModel and is
         * written as model.new CommentCompanyUserDTOsEntity().
         */
        public class CommentCompanyUserDTOsEntity {
            private String userId;
            private String headPic;
            private String customerName;
            /**
             * The grade is held as a String, not a number, so any numeric use must parse it first.
             */
            private String generalGrade;
            /**
             * Registration and comment times are opaque strings; no format is checked or converted
             * here.
             */
            private String registerTime;
            private String commentTime;

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public void setGeneralGrade(String generalGrade) {
                this.generalGrade = generalGrade;
            }

            public void setRegisterTime(String registerTime) {
                this.registerTime = registerTime;
            }

            public String getUserId() {
                return userId;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getGeneralGrade() {
                return generalGrade;
            }

            public String getRegisterTime() {
                return registerTime;
            }
        }
    }
}
