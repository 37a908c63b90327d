/*
 * Holds shareurl and wkid strings; Lombok generates accessors, equals, hashCode.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

@Data
public class MakeWorksResponse {

    private String shareurl;
    private String wkid;
}
