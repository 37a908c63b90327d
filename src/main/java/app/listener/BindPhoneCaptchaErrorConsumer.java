/*
 * Error handler paired with BindPhoneCaptchaConsumer: it prints the failure, tells the user the
 * image code could not be fetched and dismisses loading, leaving needImageCode unchanged.
 */
package app.listener;

import com.lordemex.pyzs.activity.BindPhoneActivity;

import app.util.ToastUtils;

public class BindPhoneCaptchaErrorConsumer implements io.reactivex.functions.Consumer {
    public final BindPhoneActivity activity;

    public BindPhoneCaptchaErrorConsumer(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
        ToastUtils.showToast(this.activity, "获取图片验证码异常，请稍后重新");
        this.activity.dismissLoading();
    }
}
