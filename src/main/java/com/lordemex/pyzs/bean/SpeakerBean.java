/*
 * Mutable data holder; Lombok @Data generates getters, setters, equals, hashCode and toString from
 * every field below.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

/**
 * 说话人
 */
@Data
public class SpeakerBean {
    private String catname, catsubtype, cattype;
    private long ctime;
    private int id;
    private String pitchmax,pitchmin, samplerate, speakercode, speakername,speedmax,speedmin,ttstype;
    private long utime;
    private String vendor,vendorcode, volmax, volmin;
    private String zbcover, zbdesp, zbid, zbmusicurl;
    private int zbsortno;
    private String zbstatus;
    private int zbuplimit;

    private String hot;
    private int pitch, speed, txtnum;
    private int vol;//当前合成音频的音量
    private String language, isemotion, feature, emotion, pause,ispitch, polyphonic;
    /**
     * Lombok drops the is prefix for boolean fields, so the accessors here are isCollected() and
     * setCollected(), and likewise for isSelect.
     */
    private boolean isCollected;
    private int playStatus;
    private boolean isSelect = false;
}
