package com.lordemex.pyzs.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.util.PrefsUtils;

/**
 * Keeps the application context where the app's static helpers reach it, the login target
 * handed across a WeChat round trip, and the app's version name that every request sends.
 */
public class BaseApplication extends Application {
    public static Context appContext;
    public static Context context;
    public static Application mApplication;
    public static Bundle bundle;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate so helpers reading these statics find them before any activity
        // starts.
        mApplication = this;
        appContext = context = getApplicationContext();
        try {
            // Rewritten on every start, so the stored name follows an upgrade. If the lookup
            // fails, the previous value stays.
            PrefsUtils.putString(this, "app_version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
