/*
 * Plain data record for one row of speaker settings, written and read by SpeakerParamEntityDao
 * through these getters and setters. Only the key and the String fields can be null. The four
 * numeric fields are primitives, so they always hold a value and are zero after the no-argument
 * constructor.
 */
package com.lordemex.pyzs.greendao.entity;

public class SpeakerParamEntity {
    /**
     * Primary key; null until an insert sets it from the new row id.
     */
    private Long nonSenseId;
    private String speakerId;//播音员id
    /**
     * This and the next three numeric fields are primitives, which the DAO binds on every write,
     * so this class never gives their columns NULL.
     */
    private int speakerEmotion;//播音员情感
    private int speakerSpeed;//播音员语速
    private int speakerPitch;//播音员音调
    /**
     * Stored as a double and written with bindDouble, unlike the integer fields above it.
     */
    private double speakerVolume;//播音员声量
    /**
     * Kept as a String rather than a boolean and stored as text; the DAO copies it without
     * interpreting it.
     */
    private String isEmotion;//是否有情感
    private String isPitch;//是否有音调
    private String emotionCode;//情感码
    private String emotionTitle;//情感码对应描述
    /**
     * Parameter order mirrors the column order, because the DAO's readEntity passes cursor values
     * by position; reordering either side would put values into the wrong fields.
     */
    public SpeakerParamEntity(Long nonSenseId, String speakerId, int speakerEmotion,
            int speakerSpeed, int speakerPitch, double speakerVolume,
            String isEmotion, String isPitch, String emotionCode,
            String emotionTitle) {
        this.nonSenseId = nonSenseId;
        this.speakerId = speakerId;
        this.speakerEmotion = speakerEmotion;
        this.speakerSpeed = speakerSpeed;
        this.speakerPitch = speakerPitch;
        this.speakerVolume = speakerVolume;
        this.isEmotion = isEmotion;
        this.isPitch = isPitch;
        this.emotionCode = emotionCode;
        this.emotionTitle = emotionTitle;
    }
    /**
     * Leaves the key and the text fields null and the numeric fields at zero.
     */
    public SpeakerParamEntity() {
    }
    public String getEmotionCode() {
        return this.emotionCode;
    }
    public String getEmotionTitle() {
        return this.emotionTitle;
    }
    public String getIsEmotion() {
        return this.isEmotion;
    }
    public String getIsPitch() {
        return this.isPitch;
    }
    public Long getNonSenseId() {
        return this.nonSenseId;
    }
    public int getSpeakerEmotion() {
        return this.speakerEmotion;
    }
    public String getSpeakerId() {
        return this.speakerId;
    }
    public int getSpeakerPitch() {
        return this.speakerPitch;
    }
    public int getSpeakerSpeed() {
        return this.speakerSpeed;
    }
    public double getSpeakerVolume() {
        return this.speakerVolume;
    }
    public void setEmotionCode(String emotionCode) {
        this.emotionCode = emotionCode;
    }
    public void setEmotionTitle(String emotionTitle) {
        this.emotionTitle = emotionTitle;
    }
    public void setIsEmotion(String isEmotion) {
        this.isEmotion = isEmotion;
    }
    public void setIsPitch(String isPitch) {
        this.isPitch = isPitch;
    }
    public void setNonSenseId(Long nonSenseId) {
        this.nonSenseId = nonSenseId;
    }
    public void setSpeakerEmotion(int speakerEmotion) {
        this.speakerEmotion = speakerEmotion;
    }
    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }
    public void setSpeakerPitch(int speakerPitch) {
        this.speakerPitch = speakerPitch;
    }
    public void setSpeakerSpeed(int speakerSpeed) {
        this.speakerSpeed = speakerSpeed;
    }
    public void setSpeakerVolume(double speakerVolume) {
        this.speakerVolume = speakerVolume;
    }

}
