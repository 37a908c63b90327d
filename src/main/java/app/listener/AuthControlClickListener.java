/*
 * Supplies one shared AuthUIControlClickListener whose onClick ignores the control code, context
 * and JSON it is given.
 */
package app.listener;

import android.content.Context;

import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

public final class AuthControlClickListener implements AuthUIControlClickListener {
    public static final AuthControlClickListener instance = new AuthControlClickListener();

    @Override
    public final void onClick(String code, Context context, String jsonObj) {
    }
}
