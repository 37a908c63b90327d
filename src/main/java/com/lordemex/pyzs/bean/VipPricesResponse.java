/*
 * Holds a price response whose fields are all kept as raw Strings, with Lombok-generated accessors
 * and value equality.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

@Data
public class VipPricesResponse {
    private String code24wx;
    private String iswcp;
    private String jbsviplist;
    private String jbsviptip;
    private String jbviplist;
    private String jbviptip;

    public boolean canEqual(Object o) {
        return o instanceof VipPricesResponse;
    }
}
