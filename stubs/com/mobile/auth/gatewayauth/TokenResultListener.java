// Stand-in for Aliyun's one-click number-auth SDK (com.mobile.auth.gatewayauth, not on Maven Central): the listener of its results.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
