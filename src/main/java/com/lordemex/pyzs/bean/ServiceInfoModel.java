/*
 * Plain holder for three strings, qyid, kfurl and msg, each with a getter and setter that read or
 * replace the field directly without checks.
 */
package com.lordemex.pyzs.bean;

public class ServiceInfoModel {

    private String qyid;
    private String kfurl;
    private String msg;

    public String getQyid() {
        return qyid;
    }

    public void setQyid(String qyid) {
        this.qyid = qyid;
    }

    public String getKfurl() {
        return kfurl;
    }

    public void setKfurl(String kfurl) {
        this.kfurl = kfurl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
