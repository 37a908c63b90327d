/*
 * Handles the update button on the version screen. When connected and version info has loaded, it
 * opens UpdateActivity with the APK URL under "url" and the description image URL under
 * "updateInfo".
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.lordemex.pyzs.activity.UpdateActivity;
import com.lordemex.pyzs.activity.VersionActivity;

import app.util.NetworkUtils;

public final class VersionUpdateClickListener implements View.OnClickListener {
    public final VersionActivity activity;

    public VersionUpdateClickListener(VersionActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        if (!NetworkUtils.isConnected(activity.activity)) {
            activity.requestStoragePermission();
        } else if (activity.versionInfo != null) {
            Intent intent = new Intent(activity.context, UpdateActivity.class);
            intent.putExtra("url", activity.versionInfo.getApkurl());
            intent.putExtra("updateInfo", activity.versionInfo.getDespimgurl());
            activity.startActivity(intent);
        }
    }
}
