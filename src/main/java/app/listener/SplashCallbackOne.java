package app.listener;

import com.lordemex.pyzs.activity.SplashActivity;

import app.module.splash.SplashCallback;

/**
 * Holds the activity only; adds no members.
 */
public class SplashCallbackOne implements SplashCallback {
    public final SplashActivity activity;

    public SplashCallbackOne(SplashActivity a) {
        this.activity = a;
    }
}
