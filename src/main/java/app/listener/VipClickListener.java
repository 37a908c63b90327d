/*
 * Click handler that selects pay type "1" on the VIP screen, setting the activity's payType field
 * before calling updatePayType with the same value.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.OpenVipActivity;

public final class VipClickListener implements View.OnClickListener {
    public final OpenVipActivity activity;

    @Override
    public final void onClick(View view) {
        OpenVipActivity openVipActivity = this.activity;
        openVipActivity.payType = "1";
        openVipActivity.updatePayType("1");
    }

    public VipClickListener(OpenVipActivity openVipActivity) {
        this.activity = openVipActivity;
    }
}
