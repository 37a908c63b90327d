/*
 * Starts the update download, first creating the activity's save directory if it does not exist.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.UpdateActivity;

import app.util.FileUtils;

public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public UpdateClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The check runs on every click, so a directory removed in the meantime is created again.
        if (!FileUtils.fileExists(activity.saveDir)) {
            FileUtils.makeDirs(activity.saveDir);
        }
        activity.startDownload();
    }
}
