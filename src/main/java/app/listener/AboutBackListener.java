/*
 * Click handler tied to one AboutActivity instance. Any click on the view it is set on calls that
 * activity's finishActivity.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.AboutActivity;

/**
 * Closes the About screen.
 */
public final class AboutBackListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutBackListener(AboutActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.finishActivity();
    }
}
