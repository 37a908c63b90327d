/*
 * Checks the splash screen's first-run agreement dialog and its delayed start of MainActivity,
 * with no server. setUp prepares only the device storage and the Android id through
 * StandIn.device. Agreeing stores first_launch as false and the main screen starts once 2000 ms
 * have passed. Declining finishes the splash and leaves the flag unwritten. A launch with
 * first_launch already false shows no dialog and still reaches MainActivity after two seconds.
 */
package com.lordemex.pyzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import app.util.PrefsUtils;

import com.lordemex.pyzs.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: the agreement on a fresh install, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @org.junit.Before
    public void setUp() throws Exception {
        StandIn.device();
    }

    @Test
    public void freshInstallAgreesThenReachesMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AgreementDialogFragment");
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.agreement_agree).performClick();
        // Agreeing writes first_launch=false at once, so later launches skip the dialog.
        assertFalse(PrefsUtils.getBoolean(splash, "first_launch", true));
        // After 1999 ms the delayed start is still pending, and one more millisecond, 2000 in all,
        // fires it, which pins the delay at exactly two seconds.
        ShadowLooper.idleMainLooper(1999, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen built from that same intent shows three bottom tabs.
        assertEquals(3, main.model.bottomNavigation.getMenu().size());
    }

    @Test
    public void decliningLeavesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AgreementDialogFragment");
        dialog.getDialog().findViewById(R.id.agreement_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Reading with a default of true shows that the flag was never written as false.
        assertTrue(PrefsUtils.getBoolean(splash, "first_launch", true));
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "first_launch", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("AgreementDialogFragment"));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
