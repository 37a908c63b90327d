/*
 * Runs one PayTask.payV2 call for the given order string, using PayHelper.currentActivity. It
 * hands the result map to PayHelper.payHandler in a message whose what is 1001, the code that
 * handler checks.
 */
package app.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public final class AliPayTask implements Runnable {


    public AliPayTask(String orderInfo) {
        this.orderInfo = orderInfo;
    }


    public final String orderInfo;

    @Override
    public void run() {
        PayTask alipay = new PayTask(PayHelper.currentActivity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = 1001;
        msg.obj = result;
        PayHelper.payHandler.sendMessage(msg);
    }
}
