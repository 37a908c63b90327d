/*
 * Confirm-dialog listener for activities that opens the system app-details settings screen for
 * this app's own package on confirm, and does nothing on cancel.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;

import app.ui.dialog.ConfirmDialog;

import com.lordemex.pyzs.base.BaseActivity;

import java.util.Objects;

public class ActivitySettingsDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final BaseActivity activity;

    public ActivitySettingsDialogListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onConfirm() {
        BaseActivity baseActivity = this.activity;
        Objects.requireNonNull(baseActivity);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI is built from the package name of the context in the BaseActivity's
        // activity field.
        intent.setData(Uri.fromParts("package", baseActivity.activity.getPackageName(), null));
        // Any failure to start the settings screen is printed and swallowed, so the dialog just
        // closes.
        try {
            baseActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
    }
}
