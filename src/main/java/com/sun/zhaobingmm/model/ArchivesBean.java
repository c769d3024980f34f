/*
 * Holds one person's résumé record as plain data: profile text fields, membership and level
 * strings, three lists of experience, review and training entries, a second training list and a
 * list of video strings. Every scalar value is a String, so grades, attendance, years and times
 * come in and go out as text, and any arithmetic or comparison needs parsing by the caller. Each
 * method only reads or replaces one field, and nothing is validated or defaulted.
 */
package com.sun.zhaobingmm.model;

import java.util.List;

/**
 * 简历
 */
public class ArchivesBean {
    public static final String TAG = "ArchivesBean";

    /**
     * Scalar fields start null and stay null until their setter runs. Getters hand back exactly
     * what was last stored, including null or an empty string.
     */
    private String studentNumber; //学号
    private String certificationStatus; //验证状态
    private String headPic; //头像
    private String manifesto; //宣言(简介)
    private String customerName; //名字
    private String schoolYear; //入学年份(届)
    private String customerSex; //性别
    private String schoolLocationName; //校所在地
    /**
     * Kept as text, so a grade such as "85.5" must be parsed before it can be averaged or ranked.
     * As strings, "100" sorts before "85".
     */
    private String generalGrade; //综合成绩
    private String cellphone;
    private String schoolAttendance;//出勤
    private String registerTime;

    /**
     * Membership status and the two level values are independent strings. Nothing here ties
     * vipLevel to vipStatus, so a caller can set a level while the status says otherwise.
     */
    private String vipStatus;
    private String vipLevel;
    private String userLevel;

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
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

    public String getSchoolLocationName() {
        return schoolLocationName;
    }

    public void setSchoolLocationName(String schoolLocationName) {
        this.schoolLocationName = schoolLocationName;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getSchoolAttendance() {
        return schoolAttendance;
    }

    public void setSchoolAttendance(String schoolAttendance) {
        this.schoolAttendance = schoolAttendance;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getManifesto() {
        return manifesto;
    }

    public void setManifesto(String manifesto) {
        this.manifesto = manifesto;
    }

    public String getGeneralGrade() {
        return generalGrade;
    }

    public void setGeneralGrade(String generalGrade) {
        this.generalGrade = generalGrade;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    /**
     * None of the list fields is initialised, so each list getter returns null until its setter
     * runs. Callers iterating the result need a null check.
     */
    private List<ArchivesExperienceBean> professionalArchivesOfWorkShareDTOs;//实习经历

    /**
     * Returns the stored list object itself, so adding or removing entries on the result changes
     * this record.
     */
    public List<ArchivesExperienceBean> getProfessionalArchivesOfWorkShareDTOs() {
        return professionalArchivesOfWorkShareDTOs;
    }

    /**
     * Keeps a reference to the passed list, so later changes the caller makes to that list show up
     * here.
     */
    public void setProfessionalArchivesOfWorkShareDTOs(List<ArchivesExperienceBean> professionalArchivesOfWorkShareDTOs) {
        this.professionalArchivesOfWorkShareDTOs = professionalArchivesOfWorkShareDTOs;
    }

    private List<ArchivesReviewsBean> professionalArchivesOfWorkSummarizeDTOs;//实习评语

    public List<ArchivesReviewsBean> getProfessionalArchivesOfWorkSummarizeDTOs() {
        return professionalArchivesOfWorkSummarizeDTOs;
    }

    public void setProfessionalArchivesOfWorkSummarizeDTOs(List<ArchivesReviewsBean> professionalArchivesOfWorkSummarizeDTOs) {
        this.professionalArchivesOfWorkSummarizeDTOs = professionalArchivesOfWorkSummarizeDTOs;
    }

    /**
     * Shares its element type with companyProfessionalArchivesOfTrainDTOs, so the two training
     * lists are told apart only by which field holds them.
     */
    private List<ArchivesTrainBean> professionalArchivesOfTrainDTOs;//职业培训记录

    public List<ArchivesTrainBean> getProfessionalArchivesOfTrainDTOs() {
        return professionalArchivesOfTrainDTOs;
    }

    /**
     * Video entries are plain strings, with no structure beyond the text each one holds.
     */
    private List<String> companyAttitudeForArchiveVideoes;//实习单位视频列表

    public List<String> getCompanyAttitudeForArchiveVideoes() {
        return companyAttitudeForArchiveVideoes;
    }

    public void setCompanyAttitudeForArchiveVideoes(List<String> companyAttitudeForArchiveVideoes) {
        this.companyAttitudeForArchiveVideoes = companyAttitudeForArchiveVideoes;
    }

    public void setProfessionalArchivesOfTrainDTOs(List<ArchivesTrainBean> professionalArchivesOfTrainDTOs) {
        this.professionalArchivesOfTrainDTOs = professionalArchivesOfTrainDTOs;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    private List<ArchivesTrainBean> companyProfessionalArchivesOfTrainDTOs; //职业培训记录-企业开设的

    public List<ArchivesTrainBean> getCompanyProfessionalArchivesOfTrainDTOs() {
        return companyProfessionalArchivesOfTrainDTOs;
    }

    public void setCompanyProfessionalArchivesOfTrainDTOs(List<ArchivesTrainBean> companyProfessionalArchivesOfTrainDTOs) {
        this.companyProfessionalArchivesOfTrainDTOs = companyProfessionalArchivesOfTrainDTOs;
    }
}
