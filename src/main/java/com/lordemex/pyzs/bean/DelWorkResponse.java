/*
 * A single string field row, with Lombok @Data accessors and equality.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

@Data
public class DelWorkResponse {
    private String row;

}
