/*
 * Carries one boolean flag set only by the constructor; isSkip returns it as given.
 */
package com.lordemex.pyzs.event;

public class WorksFragmentEvent {

    private boolean isSkip;

    public WorksFragmentEvent(boolean isSkip) {
        this.isSkip = isSkip;
    }

    public boolean isSkip() {
        return isSkip;
    }

    // Intentionally does not change isSkip
    public void setUpdate(boolean update) {
    }
}
