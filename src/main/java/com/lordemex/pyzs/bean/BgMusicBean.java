/*
 * Describes one background music track with Lombok-generated constructor and accessors; numbers
 * default to zero and strings to null.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
//背景音乐
public class BgMusicBean {

    private int id;
    private String bgid;
    private String bgmusicurl;
    private String bgname;

    private String bgtype;//大类型
    private String bgstatus;
    private String bgsubtype;//子类型

    private String bgsubname;//子类型名称
    private int bgscore;
    private int bgsortno;
    private int bgtimelen;
    private long ctime;
    private long utime;
    private int vol;//声音大小
    /**
     * Set to 0 explicitly, which is the value an int field would get anyway.
     */
    private int playStatus=0;//播放状态UI

}
