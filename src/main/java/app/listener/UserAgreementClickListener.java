/*
 * Opens the user agreement page in WebViewActivity from the login screen, titled with the Chinese
 * label for user agreement.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.LoginActivity;
import com.lordemex.pyzs.activity.WebViewActivity;

public final class UserAgreementClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public UserAgreementClickListener(LoginActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        WebViewActivity.start(
            activity,
            "http://www.app.example/agreement.html",
            "用户协议"
        );
    }
}
