/*
 * Bundles the inputs for one make-works request into 23 string fields, all set by the constructor.
 * The class has no getters, setters or other methods, so nothing in it changes the fields once
 * built.
 */
package com.lordemex.pyzs.bean;

public class MakeWorksRequest {

    private String wktype;
    private String wkname;
    private String headpath;
    private String voiceauthor;
    private String speakercode;
    /**
     * Speech rate, volumes, delay times and intonation are kept as text, so this class does no
     * number parsing or range checking on them.
     */
    private String speechrate;
    private String bgname;
    private String bgmusic;
    private String voicetext;
    private String textvolume;
    private String bgvolume;
    private String textdelaytime;
    private String bgdelaytime;
    private String intonation;
    private String musicpath;
    private String shareurl;
    private String coid;
    private String smpid;
    private String exttype;
    private String zbid;
    private String emotion;
    private String emotiondegree;
    private String oldwkid;

    /**
     * Assigns each argument to the same-named field without checks, so null or empty strings are
     * stored as given. Every parameter is a String, so swapping two arguments still compiles, and
     * callers must pass them in exactly this order.
     */
    public MakeWorksRequest(String wktype, String wkname, String headpath, String voiceauthor, String speakercode, String speechrate, String bgname, String bgmusic, String voicetext, String textvolume, String bgvolume, String textdelaytime, String bgdelaytime, String intonation, String musicpath, String shareurl, String coid, String smpid, String exttype, String zbid, String emotion, String emotiondegree, String oldwkid) {
        this.wktype = wktype;
        this.wkname = wkname;
        this.headpath = headpath;
        this.voiceauthor = voiceauthor;
        this.speakercode = speakercode;
        this.speechrate = speechrate;
        this.bgname = bgname;
        this.bgmusic = bgmusic;
        this.voicetext = voicetext;
        this.textvolume = textvolume;
        this.bgvolume = bgvolume;
        this.textdelaytime = textdelaytime;
        this.bgdelaytime = bgdelaytime;
        this.intonation = intonation;
        this.musicpath = musicpath;
        this.shareurl = shareurl;
        this.coid = coid;
        this.smpid = smpid;
        this.exttype = exttype;
        this.zbid = zbid;
        this.emotion = emotion;
        this.emotiondegree = emotiondegree;
        this.oldwkid = oldwkid;
    }
}
