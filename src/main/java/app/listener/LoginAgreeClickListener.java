/*
 * Starts WeChat login from the login screen once the agreement box is checked; otherwise it asks
 * the user to accept the terms.
 */
package app.listener;

import android.view.View;

import app.util.AppUtils;

import com.lordemex.pyzs.activity.LoginActivity;
import com.lordemex.pyzs.base.BaseApplication;

import app.config.AppConfig;
import app.util.PrefsUtils;
import app.util.ToastUtils;

public final class LoginAgreeClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginAgreeClickListener(LoginActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.model.agreementCheck.isChecked()) {
            ToastUtils.show(activity, "请阅读并同意用户协议和隐私政策");
        } else {
            // The extras are copied to the app-wide BaseApplication.bundle only when present, so a
            // null never overwrites an earlier bundle.
            if (activity.extras != null) {
                BaseApplication.bundle = activity.extras;
            }
            // Marks the WeChat flow as a login; the bind listener writes "bind" under this key.
            PrefsUtils.putString(activity.context, "login_or_bind_wx", "login");
            AppUtils.sendWeChatAuth(activity.context, AppConfig.appId);
        }
    }
}
