/*
 * Click listener on the user center that sends logged-out users to the login flow and logged-in
 * users to UserInfoActivity, so the profile screen opens only after the login check passes.
 */
package app.audio.ui;

import android.view.View;

import app.base.BaseFragment;

import com.lordemex.pyzs.activity.UserInfoActivity;

public final class UserInfoClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public UserInfoClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (!fragment.isLoggedIn()) {
            fragment.jumpToLogin();
        } else {
            fragment.startTargetActivity(UserInfoActivity.class);
        }
    }
}
