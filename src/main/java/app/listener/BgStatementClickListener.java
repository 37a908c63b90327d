/*
 * Opens a statement dialog over the music activity when clicked.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import com.lordemex.pyzs.activity.BgMusicActivity;

import app.ui.dialog.BgStatementDialogFragment;

public final class BgStatementClickListener implements View.OnClickListener {
    public final BgMusicActivity activity;

    public BgStatementClickListener(BgMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BgStatementDialogFragment dialog = new BgStatementDialogFragment();
        dialog.setArguments(new Bundle());
        // Each click builds a fresh dialog with an empty argument bundle and shows it under a
        // fixed tag through the activity's fragment manager.
        dialog.show(activity.getSupportFragmentManager(), "BgStatementFragment");
    }
}
