/*
 * No-op confirm-dialog listener: the constructor discards its fragment and both button callbacks
 * are empty.
 */
package app.audio.ui;

import app.ui.dialog.ConfirmDialog;

public class EmptyDialogCallback implements ConfirmDialog.ConfirmDialogListener {

    public EmptyDialogCallback(VoiceFragment fragment) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

    }
}
