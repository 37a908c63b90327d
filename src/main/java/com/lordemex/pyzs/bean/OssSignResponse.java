/*
 * Carries endpoint, httpurl, sign and updir strings with Lombok-generated accessors.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

@Data
public class OssSignResponse {

    private String endpoint;
    private String httpurl;
    private String sign;
    private String updir;
}
