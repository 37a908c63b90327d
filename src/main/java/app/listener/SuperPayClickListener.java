package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.OpenVipActivity;

/**
 * The pay button: orders the chosen plan, a super VIP plan or a regular one.
 */
public final class SuperPayClickListener implements View.OnClickListener {
    public final OpenVipActivity activity;

    public SuperPayClickListener(OpenVipActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        // Any vipKind other than "super", including null, orders the regular plan.
        if ("super".equals(activity.vipKind)) {
            // "0" fills the slot that belongs to the plan kind not chosen.
            activity.createOrder("0", activity.superVipType, activity.superTime);
        } else {
            activity.createOrder(activity.commonVipType, "0", activity.vipTime);
        }
    }
}
