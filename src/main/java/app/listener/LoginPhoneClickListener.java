/*
 * One-tap phone login button. After the agreement check it either reinitialises auth or shows
 * loading and requests a login token with the value 5000, depending on loginInProgress.
 */
package app.listener;

import android.view.View;

import app.util.LoadingDialog;
import app.util.ToastUtils;

import com.lordemex.pyzs.activity.LoginActivity;

public final class LoginPhoneClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginPhoneClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.model.agreementCheck.isChecked()) {
            ToastUtils.showToast(activity, "请阅读并同意用户协议和隐私政策");
        } else if (!activity.loginInProgress) {
            ToastUtils.showToast(activity, "本机登录不支持wifi网络，请切换手机网络");
            activity.initAuth();
        } else {
            LoadingDialog.showLoading(activity, "正在请求登录Token");
            activity.authHelper.getLoginToken(activity.context, 5000);
        }
    }
}
