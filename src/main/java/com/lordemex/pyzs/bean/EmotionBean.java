/*
 * Five strings and an integer playStatus, with Lombok @Data accessors.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

@Data
public class EmotionBean {
    private String title;
    private String desc;
    private String code;
    private String icon;
    private String url;
    private int playStatus;
}
