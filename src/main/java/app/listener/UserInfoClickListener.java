/*
 * Closes the user info screen on any click by calling the activity's finishActivity.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.UserInfoActivity;

public final class UserInfoClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public UserInfoClickListener(UserInfoActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.finishActivity();
    }
}
