/*
 * A single string field did, with Lombok @Data accessors and equality.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

@Data
public class DeviceInfoResponse {
    private String did;

}
