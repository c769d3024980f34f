package com.sun.zhaobingmm.db;

/**
 * One job classification as stored in CLASSIFICATION_DB; recruitType "1" is a first-level type,
 * "2" a second-level type whose pid is the id of its first-level type.
 */
public class ClassificationBean {
    public static final String TAG = "ClassificationBean";

    private String id;
    private String name;
    private String recruitType;
    private String pid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecruitType() {
        return recruitType;
    }

    public void setRecruitType(String recruitType) {
        this.recruitType = recruitType;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * MaterialDialog lists show each item's toString.
     */
    @Override
    public String toString() {
        return name;
    }
}
