/*
 * Success handler for the version check that keeps the returned version info on the activity and
 * shows or hides its price text by update type.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.VersionActivity;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.CheckVersionResponse;

import io.reactivex.functions.Consumer;

public class VersionCheckConsumer implements Consumer {
    public final VersionActivity activity;

    public VersionCheckConsumer(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        BaseResponse response = (BaseResponse) obj;
        // Calling equals on the literal keeps a null rc from throwing; any other code, or a null
        // model, leaves versionInfo and the view untouched.
        if ("0".equals(response.getRc()) && response.getModel() != null) {
            activity.versionInfo = (CheckVersionResponse) response.getModel();
            // For example, an uptype of "2" shows the price text, while "3" or null hides it.
            if ("1".equals(activity.versionInfo.getUptype()) || "2".equals(activity.versionInfo.getUptype())) {
                activity.model.priceText.setVisibility(View.VISIBLE);
            } else {
                activity.model.priceText.setVisibility(View.GONE);
            }
        }
    }
}
