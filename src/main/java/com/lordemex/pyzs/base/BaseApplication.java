package com.lordemex.pyzs.base;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Keeps the application context where the app's static helpers reach it, and the login target
 * handed across a WeChat round trip.
 */
public class BaseApplication extends Application {
    public static Context appContext;
    public static Context context;
    public static Application mApplication;
    public static Bundle bundle;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        appContext = context = getApplicationContext();
    }
}
