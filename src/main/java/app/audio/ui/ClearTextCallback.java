/*
 * Confirm-dialog listener that empties the voice fragment's input text and resets the counter to
 * zero over the user's limit, such as "0/" plus maxTextLengthForUser(); cancel leaves the text as
 * is.
 */
package app.audio.ui;

import app.ui.dialog.ConfirmDialog;

public class ClearTextCallback implements ConfirmDialog.ConfirmDialogListener {
    public final VoiceFragment fragment;

    @Override
    public void onConfirm() {
        fragment.presenter.inputText.setText("");
        fragment.presenter.counter.setText("0/" + fragment.maxTextLengthForUser());
    }

    @Override
    public void onCancel() {

    }

    public ClearTextCallback(VoiceFragment fragment) {
        this.fragment = fragment;
    }
}
