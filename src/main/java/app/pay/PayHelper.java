/*
 * Starts a payment on one of two platforms chosen by an int. Platform 1 parses a JSON string into
 * a PayReq and sends it through an IWXAPI. Platform 2 runs an AliPayTask on a new thread, and its
 * result map comes back through PayHandler, which turns it into a PayNotifier success, cancel or
 * failure call. Any other platform value does nothing. The static context and currentActivity are
 * read on these paths, so they must be set before startPay is called.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.config.AppConfig;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayHelper {

    public static PayHelper instance;
    public static Context context;
    public static Activity currentActivity = null;
    /**
     * Built while the class is initialised. Handler's no-argument constructor binds to the looper
     * of the thread that first loads PayHelper, so that thread needs a Looper, and handleMessage
     * runs on it.
     */
    public static PayHandler payHandler = new PayHandler(currentActivity);

    public static void startPay(int payPlatform, String payInfo) {
        if (payPlatform == 1) {
            try {
                // payInfo must be JSON holding all seven keys; a missing key throws JSONException,
                // no request is sent and the payment is reported as failed.
                JSONObject object = new JSONObject(payInfo);
                String appid = object.getString("appid");
                String partnerid = object.getString("partnerid");
                String prepayid = object.getString("prepayid");
                String packagewx = object.getString("packagewx");
                String noncestr = object.getString("noncestr");
                String timestamp = object.getString("timestamp");
                String sign = object.getString("sign");
                // Needs context to be set. AppConfig.appId registers the API, while the request
                // itself carries the appid taken from payInfo.
                IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.appId, true);
                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.packageValue = packagewx;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.sign = sign;
                api.sendReq(request);
            } catch (JSONException e) {
                e.printStackTrace();
                PayNotifier.getInstance(context).notifyFailure();
            }
        } else if (payPlatform == 2) {
            AliPayTask alipayTask = new AliPayTask(payInfo);
            new Thread(alipayTask).start();
        }
    }

    public static class PayHandler extends Handler {

        public PayHandler(Activity activity) {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                // A missing resultStatus gives null, which TextUtils.equals matches with neither
                // code, so it counts as failure. For example, "6001" is reported as a cancel and
                // "4000" as a failure.
                String resultStatus = result.get("resultStatus");
                if (TextUtils.equals(resultStatus, "9000")) {
                    PayNotifier.getInstance(context).notifySuccess();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    PayNotifier.getInstance(context).notifyCancel();
                } else {
                    PayNotifier.getInstance(context).notifyFailure();
                }
            }
        }
    }

}
