/*
 * Carries one training record of a professional archive: skill title, time, location and teacher
 * as strings, plus the shares posted for that training. The shares reuse ArchivesShareBean under
 * the same field name used by ArchivesExperienceBean, so code that reads shares can treat both
 * kinds of record alike.
 */
package com.sun.zhaobingmm.model;

import java.util.List;

/**
 * 档案中的培训记录
 */
public class ArchivesTrainBean {
    public static final String TAG = "ArchivesTrainBean";

    private String skillTitle;
    /**
     * Time, location and teacher are free strings; no format is enforced here.
     */
    private String trainingTime;
    private String trainingLocation;
    private String trainingTeacher;
    private List<ArchivesShareBean> professionalArchivesOfWorkSummarizeDTOs;  //培训分享

    public String getSkillTitle() {
        return skillTitle;
    }

    public void setSkillTitle(String skillTitle) {
        this.skillTitle = skillTitle;
    }

    public String getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(String trainingTime) {
        this.trainingTime = trainingTime;
    }

    public String getTrainingLocation() {
        return trainingLocation;
    }

    public void setTrainingLocation(String trainingLocation) {
        this.trainingLocation = trainingLocation;
    }

    public String getTrainingTeacher() {
        return trainingTeacher;
    }

    public void setTrainingTeacher(String trainingTeacher) {
        this.trainingTeacher = trainingTeacher;
    }

    /**
     * Null until set; returns the stored list, not a copy.
     */
    public List<ArchivesShareBean> getProfessionalArchivesOfWorkSummarizeDTOs() {
        return professionalArchivesOfWorkSummarizeDTOs;
    }

    public void setProfessionalArchivesOfWorkSummarizeDTOs(List<ArchivesShareBean> professionalArchivesOfWorkSummarizeDTOs) {
        this.professionalArchivesOfWorkSummarizeDTOs = professionalArchivesOfWorkSummarizeDTOs;
    }
}
