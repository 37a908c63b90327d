/*
 * Holds one boolean flag that the constructor sets and that setUpdate may overwrite afterwards.
 */
package com.lordemex.pyzs.event;

public class UpdateWorksEvent {

    private boolean isUpdate;

    public UpdateWorksEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

}
