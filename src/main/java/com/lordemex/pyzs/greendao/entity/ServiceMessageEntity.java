/*
 * Plain data record for one message row, which ServiceMessageEntityDao reads and writes entirely
 * through these getters and setters. Every field is a wrapper or String type, so any of them can
 * be null, and a null is stored as a NULL column.
 */
package com.lordemex.pyzs.greendao.entity;

public class ServiceMessageEntity {
    /**
     * Primary key; it stays null until an insert, after which the DAO sets it from the new row id.
     */
    private Long nonSenseId;
    private String msgType;
    private String msgText;
    private String msgImage;
    private String msgProblemList;// 问题列表
    /**
     * A nullable Boolean: null is stored as NULL, otherwise as 1 or 0.
     */
    private Boolean isMyMessage;
    /**
     * Parameter order matches the table's column order, and the DAO's readEntity passes cursor
     * values to it by position.
     */
    public ServiceMessageEntity(Long nonSenseId, String msgType, String msgText,
            String msgImage, String msgProblemList, Boolean isMyMessage) {
        this.nonSenseId = nonSenseId;
        this.msgType = msgType;
        this.msgText = msgText;
        this.msgImage = msgImage;
        this.msgProblemList = msgProblemList;
        this.isMyMessage = isMyMessage;
    }
    /**
     * Leaves every field null, which the DAO's in-place readEntity then fills.
     */
    public ServiceMessageEntity() {
    }
    public Boolean getIsMyMessage() {
        return this.isMyMessage;
    }
    public String getMsgImage() {
        return this.msgImage;
    }
    public String getMsgProblemList() {
        return this.msgProblemList;
    }
    public String getMsgText() {
        return this.msgText;
    }
    public String getMsgType() {
        return this.msgType;
    }
    public Long getNonSenseId() {
        return this.nonSenseId;
    }
    public void setIsMyMessage(Boolean isMyMessage) {
        this.isMyMessage = isMyMessage;
    }
    public void setMsgImage(String msgImage) {
        this.msgImage = msgImage;
    }
    public void setMsgProblemList(String msgProblemList) {
        this.msgProblemList = msgProblemList;
    }
    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
    public void setNonSenseId(Long nonSenseId) {
        this.nonSenseId = nonSenseId;
    }
    
}
