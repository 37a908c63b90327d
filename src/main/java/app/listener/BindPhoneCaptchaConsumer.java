/*
 * Success handler for the captcha request started by BindPhoneCodeListener. It writes the response
 * body to the path the activity chose and, if the write succeeds, marks that an image code is now
 * required, shows the input group and loads the image with Glide.
 */
package app.listener;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lordemex.pyzs.activity.BindPhoneActivity;

import app.util.FileUtils;
import app.util.ToastUtils;

import okhttp3.ResponseBody;

/**
 * Saves the captcha response to captchaPath and shows it. Loading is always dismissed afterwards.
 */
public class BindPhoneCaptchaConsumer implements io.reactivex.functions.Consumer {
    public final BindPhoneActivity activity;

    public BindPhoneCaptchaConsumer(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // captchaPath must already be set; BindPhoneCodeListener sets a fresh timestamped path
        // before each request.
        if (FileUtils.writeStreamToFile(((ResponseBody) obj).byteStream(), this.activity.captchaPath)) {
            // With needImageCode true, the next send-code tap in BindPhoneCodeListener requires
            // the image code and goes straight to sendSmsCode.
            this.activity.needImageCode = true;
            this.activity.model.passwordGroup.setVisibility(View.VISIBLE);
            // RESOURCE disk caching keeps only the decoded image, not the source file.
            Glide.with(this.activity).load(this.activity.captchaPath).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(this.activity.model.iconImage);
        } else {
            ToastUtils.showToast(this.activity, "获取图片验证码失败，请稍后重新");
        }
        this.activity.dismissLoading();
    }
}
