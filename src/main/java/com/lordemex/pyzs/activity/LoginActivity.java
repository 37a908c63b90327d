/*
 * Sets up a login screen: it builds its view binding, reads an optional bundle of extras, attaches
 * click listeners to its views and prepares the phone-number auth SDK. The SDK setup runs on every
 * resume. initAuth creates a TokenHandler whose success and failure callbacks pass the SDK's
 * result string to runnables on the UI thread. It registers that handler with the helper,
 * configures the helper and starts pre-loading the login page. onDestroy disposes the stored
 * subscription and detaches the listener from the helper, so the helper stops calling into a
 * finished screen.
 */
package com.lordemex.pyzs.activity;

import android.os.Bundle;
import android.view.View;

import app.util.AppUtils;

import app.binding.ActivityLoginBinding;
import app.config.AppConfig;
import app.listener.AuthControlClickListener;
import app.listener.LogPairRunnable;
import app.listener.LogRunnable;
import app.listener.LoginAgreeClickListener;
import app.listener.LoginBindPhoneClickListener;
import app.listener.LoginClickListener;
import app.listener.LoginPhoneClickListener;
import app.listener.LoginTokenParser;
import app.listener.LoginTokenTask;
import app.listener.PrivacyClickListener;
import app.listener.UserAgreementClickListener;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.lordemex.pyzs.base.BaseActivity;

import io.reactivex.disposables.Disposable;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    public static final String TAG = LoginActivity.class.getSimpleName() ;
    public boolean loginInProgress;
    public TokenResultListener tokenListener;
    public PhoneNumberAuthHelper authHelper;
    public Disposable disposable;
    public Bundle extras;
    public String className;
    public String phoneToken ;
    public boolean tokenReturned;
    public String accessToken;

    /** Receives the auth SDK's results for this screen. */
    public abstract static class TokenHandler implements TokenResultListener {
        public final LoginActivity activity;

        public TokenHandler(LoginActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public View getLayoutView() {
        model = ActivityLoginBinding.inflate(getLayoutInflater());
        return model.getRoot();
    }

    @Override
    public void initData() {
        // The bundle is absent when the intent carries no "key_data" extra; className then stays
        // null.
        extras = getIntent().getBundleExtra("key_data") ;
        if(extras != null ){
            className = extras.getString("key_class_name") ;
            extras.getString("key_class_type");
        }
    }

    @Override
    public void initListener() {
        model.iconLoginClose.setOnClickListener(new LoginClickListener(this));
        model.loginCode.setOnClickListener(new LoginPhoneClickListener(this));
        model.userAgreement.setOnClickListener(new UserAgreementClickListener(this));
        model.privacy.setOnClickListener(new PrivacyClickListener(this));
        model.btnLogin.setOnClickListener(new LoginBindPhoneClickListener(this));
        model.etAgree.setOnClickListener(new LoginAgreeClickListener(this));
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarHeight(model.tvLoginRight);
        AppUtils.setTransparentStatusBar(this, true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on each resume rather than once, returning to the screen builds a
        // fresh TokenHandler and registers it again, replacing the previous listener on the
        // helper.
        initAuth() ;
    }

    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The shared auth helper lets go of this screen's token listener.
        if (authHelper != null) {
            authHelper.setAuthListener(null);
        }
        super.onDestroy();
    }

    public final void initAuth() {
        tokenListener = new TokenHandler(this) {
            @Override
            public void onTokenSuccess(final String ret) {
                // Here "this" is the anonymous TokenHandler, not the activity, so the parser
                // reaches the screen through the handler's activity field.
                runOnUiThread(new LoginTokenParser(this,ret));
            }

            @Override
            public void onTokenFailed(final String ret) {
                runOnUiThread(new LoginTokenTask(this,ret));
            }
        };

        // The same listener is passed to getInstance and registered again with setAuthListener
        // below, so results from checkEnvAvailable and later token requests go to one handler.
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
        authHelper.getReporter().setLoggerEnable(true);
        //手机取号前调用checkEnvAvailable接口
        authHelper.setAuthSDKInfo(AppConfig.encodedValue);

        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
        authHelper.setAuthListener(tokenListener) ;
        // Only the privacy state is set on the UI config, and it starts as false; every other UI
        // setting keeps the SDK default.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setPrivacyState(false)
                .create());
        authHelper.setUIClickListener(AuthControlClickListener.instance);
        // Pre-loading is given a 5000 ms timeout. Its outcome only reaches runnables on the UI
        // thread: the vendor string on success, and the vendor plus the failure string on failure.
        authHelper.accelerateLoginPage(5000, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String vendor) {
                runOnUiThread(new LogRunnable(vendor));
            }

            @Override
            public void onTokenFailed(final String vendor, final String ret) {
                runOnUiThread(new LogPairRunnable(vendor,ret));
            }
        });
    }


}
