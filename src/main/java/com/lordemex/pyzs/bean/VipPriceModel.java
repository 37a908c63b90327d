/*
 * Holds one price entry as String fields plus a selection flag.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

@Data
public class VipPriceModel {
    private String viptype;
    private String rmb;
    private String jb;
    private String rmbshow;
    private String per;
    private String pertype;
    private String time;

    /**
     * Lombok names the accessors isSelect() and setSelect(), and equals counts this flag.
     */
    private boolean isSelect = false;

    public boolean canEqual(Object o) {
        return o instanceof VipPriceModel;
    }
}
