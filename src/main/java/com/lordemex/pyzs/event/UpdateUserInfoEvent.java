/*
 * Carries one boolean flag, set by the constructor and changeable later through setUpdate.
 */
package com.lordemex.pyzs.event;

public class UpdateUserInfoEvent {

    private boolean isUpdate;

    public UpdateUserInfoEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
