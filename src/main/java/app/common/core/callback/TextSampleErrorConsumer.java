/*
 * RxJava error callback for loading example texts. It prints the failure's stack trace, hides the
 * activity's loading indicator and shows a try-again-later toast.
 */
package app.common.core.callback;

import app.util.ToastUtils;

import com.lordemex.pyzs.activity.TextExampleActivity;

import io.reactivex.functions.Consumer;

/**
 * The example texts could not be fetched.
 */
public class TextSampleErrorConsumer implements Consumer {
    public final TextExampleActivity activity;

    public TextSampleErrorConsumer(TextExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
        activity.dismissLoading();
        ToastUtils.show(activity, "获取示例文本异常，请稍后重试");
    }
}
