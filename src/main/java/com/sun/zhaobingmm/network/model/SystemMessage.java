/*
 * Holds one pushed message record as a mutable bean: private string fields, each with a plain
 * setter and getter and no other logic, so any field that is never set reads back as null.
 */
package com.sun.zhaobingmm.network.model;

public class SystemMessage {

    /**
     * id
     */
    private String id;

    /**
     * The setters are declared before the fields they assign; in Java a field can be used
     * regardless of where it is declared, so this order has no effect.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setGroupInformId(String groupInformId) {
        this.groupInformId = groupInformId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setRecruitmentId(String recruitmentId) {
        this.recruitmentId = recruitmentId;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setPushSecType(String pushSecType) {
        this.pushSecType = pushSecType;
    }

    /**
     * 集团消息
     */
    private String groupInformId;
    /**
     * 集团Id
     */
    private String groupId;
    /**
     * 招聘Id
     */
    private String recruitmentId;
    /**
     * 消息类型 -取数据字典 idx=6
     */
    private String pushSecType;
    /**
     * 消息标题
     */
    private String pushTitle;
    /**
     * 消息内容
     */
    private String pushContent;
    public String getId() {
        return id;
    }

    public String getGroupInformId() {
        return groupInformId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getRecruitmentId() {
        return recruitmentId;
    }

    /**
     * Title and content come back exactly as they were set, with no trimming and no default for
     * null.
     */
    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    /**
     * The message type is kept as a string code, so callers must compare it as text with equals,
     * not as a number.
     */
    public String getPushSecType() {
        return pushSecType;
    }


}
