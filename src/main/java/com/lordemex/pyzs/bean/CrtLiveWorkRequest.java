/*
 * Request body of private string fields with only the no-argument and all-arguments constructors
 * and no accessors, so values go in only through the constructor or reflection.
 */
package com.lordemex.pyzs.bean;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
public class CrtLiveWorkRequest {
    /*背景音乐的ID*/
    private String bgmusic;

    /*背景音乐的名称*/
    private String bgname;

    /*专业版生成的视频地址*/
    private String videourl;

    /*专业版生成的视频封面*/
    private String videocover;

    /*专业版生成的视频开关*/
    private String videoswitch;

    /*用户手机号*/
    private String phonenum;

    /*语速*/
    private String speed;

    /*音量*/
    private String volume;

    private String feeling;

    private String remarks;

    /*文本内容*/
    private String voicetext;

    private String speakerid;

    private String speakername;

    /*作品的名字*/
    private String wkname;

    private String processstatus;
    /*活动name*/
    private String examplename;
    /*活动地址*/
    private String exampleurl;
    /*是否为加急*/
    private String isurgent;
}
