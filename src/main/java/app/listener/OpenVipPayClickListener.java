/*
 * Selects pay type "2" on the VIP screen. It stores the value in payType and then passes it to
 * updatePayType.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.OpenVipActivity;

public final class OpenVipPayClickListener implements View.OnClickListener {
    public final OpenVipActivity activity;

    public OpenVipPayClickListener(OpenVipActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.payType = "2";
        activity.updatePayType("2");
    }
}
