/*
 * Opens BindPhoneActivity from the login screen in login mode with the skip option hidden, and
 * forwards the login extras when there are any.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.lordemex.pyzs.activity.BindPhoneActivity;
import com.lordemex.pyzs.activity.LoginActivity;

public final class LoginBindPhoneClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginBindPhoneClickListener(LoginActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        // With extras, they go under key_data and the intent is built from activity.context.
        // Without extras, the activity itself is the context and no key_data is sent.
        if (activity.extras != null) {
            Intent intent = new Intent(activity.context, BindPhoneActivity.class);
            intent.putExtra("req_type", "login");
            intent.putExtra("is_hide_skip", true);
            intent.putExtra("key_data", activity.extras);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, BindPhoneActivity.class);
            intent.putExtra("req_type", "login");
            intent.putExtra("is_hide_skip", true);
            activity.startActivity(intent);
        }
    }
}
