/*
 * Name, path, time and an int playStatus, set through an all-arguments constructor in field order.
 */
package com.lordemex.pyzs.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class LocalMusicBean {
    private String musicName;
    private String musicPath;
    private String musicTime;
    private int playStatus;
}
