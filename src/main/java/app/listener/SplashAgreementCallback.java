package app.listener;

import app.util.AppUtils;

import com.lordemex.pyzs.activity.SplashActivity;

import app.module.splash.SplashCallback;
import app.util.PrefsUtils;

/**
 * Agreeing stores first_launch false and starts what a later launch starts; declining leaves the
 * app.
 */
public class SplashAgreementCallback implements SplashCallback {
    public final SplashActivity activity;

    public SplashAgreementCallback(SplashActivity a) {
        this.activity = a;
    }

    @Override
    public void onAgree() {
        // The flag is stored before any start-up call runs.
        PrefsUtils.putBoolean(activity, "first_launch", false);
        activity.fetchAppConfig();
        activity.fetchSpeakers();
        activity.registerDevice();
        // The started flag is set last, after the three calls are issued.
        AppUtils.setStarted(true);
    }

    @Override
    public void onDisagree() {
        // Declining only closes this activity; nothing is stored.
        activity.finishActivity();
    }
}
