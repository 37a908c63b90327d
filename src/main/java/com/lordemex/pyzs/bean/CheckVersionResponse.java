/*
 * Three string fields with Lombok getters and setters; no equals or toString.
 */
package com.lordemex.pyzs.bean;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class CheckVersionResponse {


    private String apkurl;
    private String despimgurl;
    private String uptype;


}
