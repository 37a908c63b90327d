// Stand-in for the Alipay SDK (com.alipay.sdk, not on Maven Central), a billing service: no payment
// can be made here, so it answers that the user cancelled ("6001"). Only a test's own call to answer()
// changes what the next payment answers.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    static String nextStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests: what the next payV2 answers ("9000" paid, "4000" failed). */
    public static void answer(String resultStatus) {
        nextStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", nextStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(nextStatus) ? "用户中途取消" : "");
        nextStatus = "6001";
        return result;
    }
}
