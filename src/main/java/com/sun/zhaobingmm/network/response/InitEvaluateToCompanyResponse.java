/*
 * Carries the data for the step that prepares an evaluation of a company. The outer class extends
 * the shared response type and adds one data field. The inner model holds the company's
 * descriptive strings, the job id and three lists: rating labels, impression labels and photo
 * references. Callers read it through getData() and then the model's getters. Nothing here
 * validates or converts values, so every field stays null until its setter runs.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.ImpressLabelModel;
import com.sun.zhaobingmm.network.model.RatingModel;

import java.util.List;

public class InitEvaluateToCompanyResponse extends ZbmmHttpResponse {
    /**
     * Null until setData is called; getData returns it without a check, so callers test for null
     * before reading the model.
     */
    private InitEvaluateToCompanyModel data;

    public InitEvaluateToCompanyModel getData() {
        return data;
    }

    public void setData(InitEvaluateToCompanyModel data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing response
     * object, and creating one directly needs that outer instance, as in response.new
     * InitEvaluateToCompanyModel().
     */
    public class InitEvaluateToCompanyModel {
        private String companyAbout;//公司简介
        private String companyAddress;//公司地址
        private String companyId;//公司id
        private String companyLocationDistrictName;//所在区县
        private String companyLocationName;//所在区域
        private String companyName;//公司名称
        private String companyUserId;//公司登陆id
        private String contactName;//联系人
        private String recruitId;//工作id
        private String type;

        private List<RatingModel> contentLabels;//环境
        private List<ImpressLabelModel> impressLabels;
        private List<String> screenPhotos;//环境截图

        public String getCompanyAbout() {
            return companyAbout;
        }

        public void setCompanyAbout(String companyAbout) {
            this.companyAbout = companyAbout;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyLocationDistrictName() {
            return companyLocationDistrictName;
        }

        public void setCompanyLocationDistrictName(String companyLocationDistrictName) {
            this.companyLocationDistrictName = companyLocationDistrictName;
        }

        public String getCompanyLocationName() {
            return companyLocationName;
        }

        public void setCompanyLocationName(String companyLocationName) {
            this.companyLocationName = companyLocationName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyUserId() {
            return companyUserId;
        }

        public void setCompanyUserId(String companyUserId) {
            this.companyUserId = companyUserId;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getRecruitId() {
            return recruitId;
        }

        public void setRecruitId(String recruitId) {
            this.recruitId = recruitId;
        }

        /**
         * Returns the stored list reference, not a copy, so edits made by the caller change this
         * model's list; the result is null when no list was set.
         */
        public List<RatingModel> getContentLabels() {
            return contentLabels;
        }

        public void setContentLabels(List<RatingModel> contentLabels) {
            this.contentLabels = contentLabels;
        }


        public List<ImpressLabelModel> getImpressLabels() {
            return impressLabels;
        }

        /**
         * Stores the given reference as is; passing null clears the impression labels.
         */
        public void setImpressLabels(List<ImpressLabelModel> impressLabels) {
            this.impressLabels = impressLabels;
        }

        /**
         * Photos are kept as plain strings, and nothing here checks their format.
         */
        public List<String> getScreenPhotos() {
            return screenPhotos;
        }

        public void setScreenPhotos(List<String> screenPhotos) {
            this.screenPhotos = screenPhotos;
        }
    }


}
