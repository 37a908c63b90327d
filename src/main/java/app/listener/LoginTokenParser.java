/*
 * Handles the JSON result of one-click number auth on the login screen. It parses the result into
 * a TokenRet and records on the activity that a token result arrived and whether auth is
 * supported. For any parsed code other than 600001, it closes the auth page. Given a non-empty
 * token, it then posts that token to aliyunLogin on an IO thread. The converted response goes to
 * LoginResponseConsumer on the main thread, and failures go to LoginErrorConsumer.
 */
package app.listener;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.lordemex.pyzs.activity.LoginActivity;

import java.util.HashMap;

import app.net.LoginResponseConverter;
import app.net.RetrofitProvider;

public final class LoginTokenParser implements Runnable {
    public final LoginActivity.TokenHandler host;
    public final String responseJson;

    public LoginTokenParser(LoginActivity.TokenHandler host, String json) {
        this.host = host;
        this.responseJson = json;
    }

    @Override
    public final void run() {
        LoginActivity activity = host.activity;
        // The flag is set and loading is hidden before parsing, so even unparseable JSON ends the
        // wait.
        activity.tokenReturned = true;
        activity.dismissLoading();
        TokenRet ret = null;
        try {
            // A parse failure leaves ret null, which skips every step below.
            ret = JSON.parseObject(responseJson, TokenRet.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Code "600001" is skipped, so the login page stays open and no request is sent.
        // 600024: the terminal supports number auth, so the one-click button may ask for a token.
        if (ret != null && "600024".equals(ret.getCode())) {
            activity.loginInProgress = true;
        }
        if (ret != null && !"600001".equals(ret.getCode())) {
            activity.accessToken = ret.getToken();
            // The auth page closes even when the token is empty; in that case no login request
            // follows.
            activity.authHelper.quitLoginPage();
            if (!TextUtils.isEmpty(activity.accessToken)) {
                String token = activity.accessToken;
                activity.showLoading(true);
                HashMap<String, Object> params = new HashMap<>();
                params.put("isbind", "0");
                params.put("accesstoken", token);
                // The subscription is kept in activity.disposable, so the activity holds it.
                activity.disposable = RetrofitProvider.getApiService()
                    .aliyunLogin(params)
                    .map(LoginResponseConverter.INSTANCE)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LoginResponseConsumer(activity), new LoginErrorConsumer(activity),
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            }
        }
    }
}
