/*
 * Turns an order status response on the VIP screen into a toast, and reloads user info after a
 * confirmed payment.
 */
package app.listener;

import com.lordemex.pyzs.activity.OpenVipActivity;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.OrderStatusResponse;

import app.util.ToastUtils;
import io.reactivex.functions.Consumer;

public class OrderStatusConsumer implements Consumer {
    public final OpenVipActivity activity;

    public OrderStatusConsumer(OpenVipActivity a) {
        this.activity = a;
    }

    @Override
    public void accept(Object raw) throws Exception {
        BaseResponse response = (BaseResponse) raw;
        // A non-"0" rc or a missing model counts as a failed payment, and the status is never
        // read.
        if (!"0".equals(response.getRc()) || response.getModel() == null) {
            ToastUtils.show(activity, "支付失败");
            return;
        }
        String status = ((OrderStatusResponse) response.getModel()).getStatus();
        // Status "0" means still processing, and "1" means paid and triggers loadUserRichInfo. Any
        // other value, including null, is a failure.
        if ("0".equals(status)) {
            ToastUtils.show(activity, "正在处理中,请稍后进入查看");
        } else if ("1".equals(status)) {
            ToastUtils.show(activity, "支付成功");
            activity.loadUserRichInfo();
        } else {
            ToastUtils.show(activity, "支付失败");
        }
    }
}
