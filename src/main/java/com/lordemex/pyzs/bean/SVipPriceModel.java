/*
 * Holds one price option as strings, plus two boolean selection flags that start false. Lombok
 * generates accessors, equals, hashCode and toString, and for the is-prefixed booleans the
 * accessors drop the prefix, as in isSelect and setSelect.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class SVipPriceModel {
    private String viptype;
    private String rmb;
    private String jb;
    private String rmbshow;
    private String per;
    private String pertype;
    private String time;
    private String share;
    //拼团id
    private String pid;

    private String yhrmb;
    private String yhjb;
    private String yhtype;
    private String yhqid;
    private String yhdesp;
    //仅用于选中
    private boolean isSelect = false;
    //优惠券选中
    private boolean isCouponSelect = false;

}
