package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.PrefsUtils;

import com.lordemex.pyzs.activity.LoginActivity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Proxy handler that sends activity starts to the login screen when the user is not logged in.
 */
public class ActivityStartInterceptor implements InvocationHandler {
    public Context context;
    public boolean isLogin;
    public ActivityStarter target;

    public ActivityStartInterceptor(Context context, ActivityStarter activityStarter) {
        this.context = context;
        this.target = activityStarter;
    }

    // When not logged in, the started activity is replaced by the login screen,
    // passing the original target class name along in the "key_data" bundle.
    @Override
    public Object invoke(Object proxyObject, Method method, Object[] args) throws Throwable {
        // Login state is read on every call, not cached.
        boolean isLoggedIn = PrefsUtils.isLoggedIn(this.context);
        this.isLogin = isLoggedIn;
        if (!isLoggedIn) {
            Intent intent = (Intent) args[0];
            // The intent needs an explicit component, otherwise getComponent returns null and this
            // throws.
            String className = intent.getComponent().getClassName();
            // An intent without a "key_data" bundle gets a new one.
            Bundle bundleExtra = intent.getBundleExtra("key_data");
            if (bundleExtra == null) {
                bundleExtra = new Bundle();
            }
            bundleExtra.putString("key_class_name", className);
            intent.putExtra("key_data", bundleExtra);
            intent.setClass(this.context, LoginActivity.class);
            args[0] = intent;
        }
        method.invoke(this.target, args);
        // Returns null, so only void methods can go through this proxy.
        return null;
    }
}
