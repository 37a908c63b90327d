/*
 * Models a login response as two nested objects of plain fields. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString that are used to fill and read them.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

@Data
public class LoginResponse {
    /**
     * Both nested objects stay null until a setter assigns them, because no constructor or
     * initializer fills them.
     */
    private UserInfoBean userinfo;
    private UserRichBean userrich;

    /**
     * Static nesting lets this bean be created without an outer LoginResponse instance.
     */
    @Data
    public static class UserInfoBean {
        private String alipayunqid;
        private String avatar;
        private String ctime;
        private String did;
        /**
         * id is the only int field, so it reads 0 when unset, while every String field reads null.
         */
        private int id;
        private String nickname;
        private String parentuid;
        private String pass;
        private String phone;
        private String status;
        private String uid;
        private String utime;
        private String wechatopenid;
        private String wechatunqid;
    }

    @Data
    public static class UserRichBean {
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

    }
}
