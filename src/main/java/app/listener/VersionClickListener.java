/*
 * Closes the version screen on any click by calling the activity's finishActivity.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.VersionActivity;

public final class VersionClickListener implements View.OnClickListener {
    public final VersionActivity activity;

    public VersionClickListener(VersionActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.finishActivity();
    }
}
