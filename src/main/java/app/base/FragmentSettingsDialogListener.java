/*
 * Confirm-dialog listener for fragments that opens the system app-details settings page for this
 * app's package on confirm, and does nothing on cancel.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;

import app.ui.dialog.ConfirmDialog;

import java.util.Objects;

public class FragmentSettingsDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final BaseFragment fragment;

    public FragmentSettingsDialogListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onConfirm() {
        BaseFragment baseFragment = this.fragment;
        Objects.requireNonNull(baseFragment);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", baseFragment.activity.getPackageName(), null));
        try {
            // Started through the fragment itself, not its login proxy; any start failure is
            // printed and swallowed.
            baseFragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
    }
}
