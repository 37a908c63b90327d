// Stand-in for Aliyun's one-click number-auth SDK (com.mobile.auth.gatewayauth, not on Maven Central): the listener of the login page's preload.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
