/*
 * Generic envelope for interface results: the string fields rc, rd and rid travel beside a typed
 * model payload, exposed through hand-written getters and setters.
 */
package com.lordemex.pyzs.bean;

//接口返回数据
public class BaseResponse<T> {

    private String rc;
    private String rd;
    private String rid;
    /**
     * Its type is fixed by T, and it stays null until setModel is called.
     */
    private T model;

    public String getRc() {
        return rc;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public String getRd() {
        return rd;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }
}
