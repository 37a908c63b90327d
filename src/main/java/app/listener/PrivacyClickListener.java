/*
 * Opens the privacy policy page in WebViewActivity from the login screen, titled with the Chinese
 * label for privacy policy.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.LoginActivity;
import com.lordemex.pyzs.activity.WebViewActivity;

public final class PrivacyClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public PrivacyClickListener(LoginActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        WebViewActivity.start(
            activity,
            "http://www.app.example/privacy.html",
            "隐私政策"
        );
    }
}
