/*
 * Mutable holder for one string, set through the constructor or later through the setter; it does
 * no validation, so null passes through unchanged.
 */
package com.lordemex.pyzs.event;

public class ServiceMessageProSelectEvent {

    private String selectProString;

    public ServiceMessageProSelectEvent(String selectProString) {
        this.selectProString = selectProString;
    }

    public String getSelectProString() {
        return selectProString;
    }

    public void setSelectProString(String selectProString) {
        this.selectProString = selectProString;
    }
}
