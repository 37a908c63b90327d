/*
 * Data holder with an id, an order string for one payment route and a nested set of signed
 * parameters for another, with Lombok @Data accessors on both classes.
 */
package com.lordemex.pyzs.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CashOrderResponse {


    private String crgid;
    private String orderstr4alipay;
    private Orderparams4webchatBean orderparams4webchat;

    @Data
    public static class Orderparams4webchatBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        // serialized as "package", which is a reserved word in Java
        @SerializedName("package")
        @JSONField(name = "package")
        private String packagewx;
        private String noncestr;
        private String timestamp;
        private String sign;

        @Override
        public String toString() {
            return "{" +
                    "appid:'" + appid + '\'' +
                    ", partnerid:'" + partnerid + '\'' +
                    ", prepayid:'" + prepayid + '\'' +
                    ", packagewx:'" + packagewx + '\'' +
                    ", noncestr:'" + noncestr + '\'' +
                    ", timestamp:'" + timestamp + '\'' +
                    ", sign:'" + sign + '\'' +
                    '}';
        }
    }
}
