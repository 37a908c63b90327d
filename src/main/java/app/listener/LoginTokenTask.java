/*
 * Runnable for a login-token result. It clears loginInProgress on the handler's LoginActivity and
 * hides both the activity's loading dialog and the auth helper's login loading.
 */
package app.listener;

import com.lordemex.pyzs.activity.LoginActivity;

public final class LoginTokenTask implements Runnable {
    public final LoginActivity.TokenHandler tokenHandler;
    public final String result;

    public LoginTokenTask(LoginActivity.TokenHandler tokenHandler, String result) {
        this.tokenHandler = tokenHandler;
        this.result = result;
    }

    @Override
    public final void run() {
        LoginActivity.TokenHandler handler = this.tokenHandler;
        LoginActivity loginActivity = handler.activity;
        // With the flag cleared, the next phone-login tap in LoginPhoneClickListener calls
        // initAuth instead of requesting a token.
        loginActivity.loginInProgress = false;
        loginActivity.dismissLoading();
        handler.activity.authHelper.hideLoginLoading();
    }
}
