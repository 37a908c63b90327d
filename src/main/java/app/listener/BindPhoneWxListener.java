/*
 * Starts WeChat authorisation from the phone-binding screen once the user agreement is ticked.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import app.util.AppUtils;

import app.config.AppConfig;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.lordemex.pyzs.activity.BindPhoneActivity;
import com.lordemex.pyzs.base.BaseApplication;

public final class BindPhoneWxListener implements View.OnClickListener {
    public final BindPhoneActivity activity;

    public BindPhoneWxListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.model.agreementCheck.isChecked()) {
            ToastUtils.showToast(activity, "请阅读并同意用户协议和隐私政策");
            return;
        }
        // targetExtras is placed in the static BaseApplication.bundle, where code outside this
        // activity can reach it; a null value leaves any existing bundle untouched.
        Bundle bundle = activity.targetExtras;
        if (bundle != null) {
            BaseApplication.bundle = bundle;
        }
        // The "login" mode is stored under login_or_bind_wx before the auth request is sent, so a
        // later reader of that key sees it.
        PrefsUtils.putString(activity.context, "login_or_bind_wx", "login");
        AppUtils.sendWeChatAuth(activity.context, AppConfig.appId);
    }
}
