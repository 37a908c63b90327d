/*
 * Click handler that closes the smart service activity through its finishActivity method, ignoring
 * which view was clicked.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.ServiceSmartActivity;

public final class ServiceSmartClickListener implements View.OnClickListener {
    public final ServiceSmartActivity activity;

    public ServiceSmartClickListener(ServiceSmartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finishActivity();
    }
}
