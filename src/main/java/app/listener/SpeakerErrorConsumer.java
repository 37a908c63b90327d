/*
 * RxJava error handler for loading speakers. It prints the stack trace, shows a retry-later toast
 * and hides the loading indicator.
 */
package app.listener;

import com.lordemex.pyzs.activity.SpeakerActivity;

import app.util.ToastUtils;
import io.reactivex.functions.Consumer;

public class SpeakerErrorConsumer implements Consumer {
    public final SpeakerActivity activity;

    public SpeakerErrorConsumer(SpeakerActivity a) {
        this.activity = a;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
        ToastUtils.show(activity, "获取主播异常，请稍后重试");
        activity.dismissLoading();
    }
}
