/*
 * Runnable that leaves the splash screen for MainActivity and then finishes the splash activity. A
 * missing network only shows a toast; navigation still happens.
 */
package app.listener;

import android.content.Intent;

import app.util.AppUtils;

import app.util.ToastUtils;

import com.lordemex.pyzs.MainActivity;
import com.lordemex.pyzs.activity.SplashActivity;

public final class SplashNavigateTask implements Runnable {
    public final SplashActivity activity;

    public SplashNavigateTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!AppUtils.isNetworkAvailable(activity)) {
            ToastUtils.showToast(activity, "对不起，网络可能开小差了~");
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finishActivity();
    }
}
