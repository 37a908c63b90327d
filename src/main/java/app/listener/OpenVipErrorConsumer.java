/*
 * RxJava error handler on the VIP purchase screen. It prints the failure's stack trace and shows a
 * payment-failed toast.
 */
package app.listener;

import com.lordemex.pyzs.activity.OpenVipActivity;

import app.util.ToastUtils;
import io.reactivex.functions.Consumer;

public class OpenVipErrorConsumer implements Consumer {
    public final OpenVipActivity activity;

    public OpenVipErrorConsumer(OpenVipActivity a) {
        this.activity = a;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
        ToastUtils.show(activity, "支付失败");
    }
}
