/*
 * Carries an applier's profile values (name, sex, picture, school, certification, level and
 * status), the ids of the company, company user, recruitment and applier, a type string, and two
 * label lists made of RatingModel and ImpressLabelModel entries. InitEvaluateToApplierModel is an
 * inner class, so it is created through an enclosing response, as response.new
 * InitEvaluateToApplierModel(). Every scalar is a String, and the constructor sets nothing, so
 * unassigned fields and both lists read as null.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.ImpressLabelModel;
import com.sun.zhaobingmm.network.model.RatingModel;

import java.util.List;

public class InitEvaluateToApplierResponse extends ZbmmHttpResponse {


    /**
     * Null until setData runs; getData returns that same model, so changes made through it alter
     * this response.
     */
    private InitEvaluateToApplierModel data;

    public InitEvaluateToApplierModel getData() {
        return data;
    }

    public void setData(InitEvaluateToApplierModel data) {
        this.data = data;
    }

    public class InitEvaluateToApplierModel {
        /**
         * Status and level values such as certificationStatus, vipLevel and vipStatus are raw
         * strings; no codes are checked or mapped here.
         */
        private String certificationStatus;
        private String companyId;
        private String companyUserId;
        private String customerName;
        private String customerSex;
        private String headPic;
        private String recruitId;
        private String schoolName;
        /**
         * Stored as given; no set of allowed values is checked here.
         */
        private String type;
        private String userId;
        private String vipLevel;
        private String vipStatus;
        /**
         * Content labels and impression labels are separate lists of different model types; each
         * setter keeps the given list reference without copying, and either list may be null.
         */
        private List<RatingModel> contentLabels;
        private List<ImpressLabelModel> impressLabels;

        /**
         * The no-arg constructor leaves every field null.
         */
        public InitEvaluateToApplierModel() {
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCertificationStatus(String certificationStatus) {
            this.certificationStatus = certificationStatus;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyUserId(String companyUserId) {
            this.companyUserId = companyUserId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setCustomerSex(String customerSex) {
            this.customerSex = customerSex;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setRecruitId(String recruitId) {
            this.recruitId = recruitId;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setVipStatus(String vipStatus) {
            this.vipStatus = vipStatus;
        }

        public void setContentLabels(List<RatingModel> contentLabels) {
            this.contentLabels = contentLabels;
        }

        public void setImpressLabels(List<ImpressLabelModel> impressLabels) {
            this.impressLabels = impressLabels;
        }

        public String getType() {
            return type;
        }

        public String getCertificationStatus() {
            return certificationStatus;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyUserId() {
            return companyUserId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerSex() {
            return customerSex;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getRecruitId() {
            return recruitId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getUserId() {
            return userId;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public String getVipStatus() {
            return vipStatus;
        }

        public List<RatingModel> getContentLabels() {
            return contentLabels;
        }

        public List<ImpressLabelModel> getImpressLabels() {
            return impressLabels;
        }
    }
}
