/*
 * Holds status and extdata strings; Lombok @Data generates accessors and equality.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

@Data
public class OrderStatusResponse {

    private String status;
    private String extdata;
}
