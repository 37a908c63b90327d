/*
 * Handles the send-code tap on the phone-binding screen. It reads the phone number from
 * passwordInput into smsCode and the image code from phoneInput into imageCode, then validates
 * them in order. A valid request either asks the activity to send an SMS code or first fetches an
 * image captcha. The captcha request runs through RxJava, and its results go to
 * BindPhoneCaptchaConsumer and BindPhoneCaptchaErrorConsumer; on success needImageCode is set, so
 * the next tap sends the SMS.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.net.RetrofitProvider;
import common.util.ResourceUtils;
import app.util.ToastUtils;

import com.lordemex.pyzs.activity.BindPhoneActivity;

import java.util.regex.Pattern;

public final class BindPhoneCodeListener implements View.OnClickListener {
    public final BindPhoneActivity activity;

    public BindPhoneCodeListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.smsCode = activity.model.passwordInput.getText().toString().trim();
        activity.imageCode = activity.model.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(activity.smsCode)) {
            ToastUtils.showToast(activity, "请输入手机号");
        } else if (!Pattern.matches("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", activity.smsCode)) {
            ToastUtils.showToast(activity, "请输入有效的号码");
        } else if (activity.needImageCode && TextUtils.isEmpty(activity.imageCode)) {
            ToastUtils.showToast(activity, "请输入图形验证码");
        } else if (activity.smsState == 0 || activity.needImageCode) {
            // The first argument is "1" for a login request and "2" for any other requestType,
            // including null.
            if ("login".equals(activity.requestType)) {
                activity.sendSmsCode("1", activity.smsCode, activity.imageCode);
            } else {
                activity.sendSmsCode("2", activity.smsCode, activity.imageCode);
            }
        } else {
            String str = activity.smsCode;
            activity.showLoading(true);
            // The timestamp gives each captcha its own cache file, and the consumer writes to
            // exactly this path.
            activity.captchaPath = activity.getCacheDir() + "/TTSImgCode" + System.currentTimeMillis() + ".png";
            // The captcha is fetched on an IO thread and handed to the main thread. Success and
            // failure are handled by the two consumers, which both dismiss the loading indicator.
            activity.otherDisposable = RetrofitProvider.getApiService().getImgCode(ResourceUtils.mapOf("key", str)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BindPhoneCaptchaConsumer(activity), new BindPhoneCaptchaErrorConsumer(activity), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        }
    }
}
