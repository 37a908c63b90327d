/*
 * Holds the fields of one work item, as carried in the page list, plus two boolean flags that
 * start false; Lombok generates accessors, equals, hashCode and toString.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

/**
 * 描述： 作品响应实体 WorkResponse
 */
@Data
public class WorkResponse {
    private int bgdelaytime;
    private String bgmusic;
    private String bgname;
    private String bgvolume;
    private String crgstatus;
    private long ctime;
    private String did;
    private String headpath;
    private long id;
    private String musicpath;
    private String shareurl;
    private String speakercode;
    private String speechrate;
    private String status;
    private int textdelaytime;
    private String textvolume;
    private String uid;
    private long utime;
    private String voicetext;
    private String voiceauthor;
    private String wkid;
    private String wkname;
    private String wktype;
    private String smpid;
    private String intonation;
    private String emotion;
    private String emotiondegree;
    private int txtnum;
    private int playStatus;
    /**
     * For a boolean field named with an "is" prefix, Lombok drops that prefix, so the accessors
     * are isSelect() and setSelect(), and likewise for isShow.
     */
    private boolean isSelect = false;
    private boolean isShow = false;

    /**
     * Lombok's equals relies on this, so only WorkResponse instances, subclasses included, can
     * compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof WorkResponse;
    }
}
