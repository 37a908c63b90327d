// Stand-in for Aliyun's one-click number-auth SDK (com.mobile.auth.gatewayauth, not on Maven Central): the listener of taps on its login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
