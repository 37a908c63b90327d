// Stand-in for Aliyun's one-click number-auth SDK (com.mobile.auth.gatewayauth, not on Maven Central): the login page's look, which this stand-in does not draw.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    public boolean privacyState;

    public static class Builder {
        final AuthUIConfig config = new AuthUIConfig();

        public Builder setPrivacyState(boolean privacyState) {
            config.privacyState = privacyState;
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
