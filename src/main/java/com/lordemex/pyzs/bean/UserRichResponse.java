/*
 * Carries a user record as unparsed String fields; Lombok @Data generates accessors, equals,
 * hashCode and toString over all of them.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

@Data
public class UserRichResponse {
    private String ctime;
    private String granum;
    private String jb;
    private String jbcash;
    private String jbcashed;
    private String jbcashedrmb;
    private String jbcashrmb;
    private String jbfgran;
    private String jbfson;
    private String sonnum;
    private String status;
    private String uid;
    private String utime;
    private String vippower;
    private String viptime;
    private String viptype;
    private String isvalidvip;
    private String jbcashidx;
    private String dayjbcash;
    private String daysons;
    private String daygrandsons;
    private String dayjbcashrmb;
    private String isvalidsvip;
    private String sviptype;
    private String sviptime;

    /**
     * Lombok's equals checks other.canEqual(this), so a subclass overriding this can refuse
     * equality with this class.
     */
    public boolean canEqual(Object o) {
        return o instanceof UserRichResponse;
    }
}
