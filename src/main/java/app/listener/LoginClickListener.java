/*
 * Closes the login screen on any click by calling the activity's finishActivity.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.finishActivity();
    }
}
