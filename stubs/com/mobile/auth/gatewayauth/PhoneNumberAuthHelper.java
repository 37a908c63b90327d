// Stand-in for Aliyun's one-click number-auth SDK (com.mobile.auth.gatewayauth, not on Maven Central),
// a sign-in service: it answers as a phone with mobile data would, and its login token is the one
// the stand-in API server's login4aliyun accepts ("standin-" and the SIM's number).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    /** The number of this device's SIM card. */
    public static String simNumber = "13800000000";

    public static class PnsReporter {
        public boolean loggerEnable;

        public void setLoggerEnable(boolean loggerEnable) {
            this.loggerEnable = loggerEnable;
        }
    }

    TokenResultListener listener;
    final PnsReporter reporter = new PnsReporter();
    String sdkInfo;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        PhoneNumberAuthHelper helper = new PhoneNumberAuthHelper();
        helper.listener = listener;
        return helper;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * The config is ignored and no login page is shown here; the SDK draws its login page from
     * this config.
     */
    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    /** Mobile data is on: the terminal supports number auth. */
    public void checkEnvAvailable(int type) {
        listener.onTokenSuccess("{\"code\":\"600024\",\"msg\":\"终端支持认证\"}");
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        listener.onTokenSuccess("CMCC");
    }

    /** The user confirms the login page at once: the token for this SIM's number. */
    public void getLoginToken(Context context, int timeout) {
        listener.onTokenSuccess("{\"code\":\"600000\",\"msg\":\"获取token成功\",\"token\":\"standin-" + simNumber + "\"}");
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }
}
