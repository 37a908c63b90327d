/*
 * Handles the confirm tap on the phone-binding screen. It reads the phone number from
 * passwordInput into smsCode and the SMS code from codeInput into phone. It checks, in order, for
 * an empty number, an invalid number, an empty code and an unticked agreement, and then calls
 * bindPhone.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.util.ToastUtils;

import com.lordemex.pyzs.activity.BindPhoneActivity;

import java.util.regex.Pattern;

public final class BindPhoneConfirmListener implements View.OnClickListener {
    public final BindPhoneActivity activity;

    public BindPhoneConfirmListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.smsCode = activity.model.passwordInput.getText().toString().trim();
        activity.phone = activity.model.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(activity.smsCode)) {
            ToastUtils.showToast(activity, "请输入手机号");
        } else if (!Pattern.matches("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", activity.smsCode)) {
            ToastUtils.showToast(activity, "请输入有效的号码");
        } else if (TextUtils.isEmpty(activity.phone)) {
            ToastUtils.showToast(activity, "请输入验证码");
        } else if ("login".equals(activity.requestType)) {
            if (!activity.model.agreementCheck.isChecked()) {
                ToastUtils.showToast(activity, "请阅读并同意用户协议和隐私政策");
            } else {
                activity.bindPhone("0", activity.smsCode, activity.phone);
            }
        } else if (!activity.model.agreementCheck.isChecked()) {
            ToastUtils.showToast(activity, "请阅读并同意用户协议和隐私政策");
        } else {
            activity.bindPhone("1", activity.smsCode, activity.phone);
        }
    }
}
