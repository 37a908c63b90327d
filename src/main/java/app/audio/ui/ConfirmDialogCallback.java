/*
 * Listener for the confirm dialog that, on confirm, closes the dialog, clears the stored user data
 * from preferences and reloads the user center; cancel only closes it.
 */
package app.audio.ui;

import app.ui.dialog.ConfirmDialog;
import app.util.PrefsUtils;

public class ConfirmDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    public final UserCenterFragment presenter;
    public final ConfirmDialog dialog;

    public ConfirmDialogCallback(UserCenterFragment presenter, ConfirmDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        //清除用户相关data
        dialog.dismiss();
        PrefsUtils.clearUserData(presenter.activity);
        // Reloads the screen so it shows the cleared user state.
        presenter.initData();
    }
}
