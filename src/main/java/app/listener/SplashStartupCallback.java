/*
 * Ties a StartupCallback to the SplashActivity passed in, keeping it in a public final field.
 */
package app.listener;

import com.lordemex.pyzs.activity.SplashActivity;

import app.module.startup.StartupCallback;

public class SplashStartupCallback implements StartupCallback {
    public final SplashActivity activity;

    public SplashStartupCallback(SplashActivity a) {
        this.activity = a;
    }
}
