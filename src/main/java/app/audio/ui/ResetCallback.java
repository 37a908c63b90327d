/*
 * On confirm, stops playback in the works fragment, then calls updateWork for the current workId
 * with an empty name and status "0"; cancel does nothing.
 */
package app.audio.ui;

import app.ui.dialog.ConfirmDialog;

public class ResetCallback implements ConfirmDialog.ConfirmDialogListener {

    public final WorksFragment fragment;

    public ResetCallback(WorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.stopPlayback();
        WorksFragment.updateWork(fragment, fragment.workId, "", "0", "");
    }

    @Override
    public void onCancel() {

    }
}
