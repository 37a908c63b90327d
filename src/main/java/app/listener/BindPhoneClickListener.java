/*
 * Opens BindPhoneActivity from the user info screen, in bind mode and with the skip option hidden,
 * but only while the user has no phone bound.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.lordemex.pyzs.activity.BindPhoneActivity;
import com.lordemex.pyzs.activity.UserInfoActivity;

public final class BindPhoneClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public BindPhoneClickListener(UserInfoActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        // When a phone is already bound, the click does nothing.
        if (!activity.hasPhone) {
            Intent intent = new Intent(activity.context, BindPhoneActivity.class);
            intent.putExtra("req_type", "bind");
            intent.putExtra("is_hide_skip", true);
            activity.context.startActivity(intent);
        }
    }
}
