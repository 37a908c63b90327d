package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.UpdateActivity;

import app.util.FileUtils;

/**
 * Makes sure the save directory exists before starting the download.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public UpdateClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!FileUtils.exists(activity.savePath)) {
            FileUtils.createDir(activity.savePath);
        }
        activity.startDownload();
    }
}
