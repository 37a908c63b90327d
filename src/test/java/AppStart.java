/*
 * Runs the app's start-up under Robolectric and prints each screen it reaches. It starts the API
 * server, resolves the launcher intent, and builds each activity through setup. It prints the
 * activity's visible texts and any dialog fragment's texts, tapping "同意" where a dialog shows it.
 * It then advances the main looper one second at a time until that activity starts another,
 * reporting toasts along the way. It follows at most ten screens, waiting up to ten seconds on
 * each.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lordemex.pyzs.StandIn;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, as the README runs it, beside the stand-in API server: the
 * application, then the launcher activity, then each activity it starts; every screen is printed
 * with its visible texts. A dialog that asks to agree is agreed to, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("stand-in API server at " + StandIn.start().url());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // Ten screens is the most the loop follows, so two activities that start each other cannot
        // loop forever.
        for (int screen = 0; intent != null && screen < 10; screen++) {
            activity = (Activity) Robolectric.buildActivity(classOf(intent), intent).setup().get();
            print(activity);
            // intent is cleared so that only an activity started by this screen moves the loop on.
            intent = null;
            for (int second = 0; intent == null && second < 10; second++) {
                // Each step advances the main looper's clock by one second, so delayed posts such
                // as a splash timer get to run.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                if (ShadowToast.getLatestToast() != null) {
                    System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                    // reset clears the latest toast, so each toast is printed once.
                    ShadowToast.reset();
                }
                // getNextStartedActivity consumes the recorded intent, and the wait ends as soon
                // as one appears.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        System.out.println("ended on " + activity.getClass().getSimpleName());
    }

    static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The activity class is loaded from the intent's explicit component. A class that
            // cannot be loaded fails the run with IllegalStateException.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName());
        System.out.println("  " + texts(activity.getWindow().getDecorView(), new StringBuilder()));
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // getDialog is null for a DialogFragment that is not showing as a dialog, and such
                // fragments are skipped.
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    View root = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                    System.out.println("  dialog " + fragment.getClass().getSimpleName() + ": " + texts(root, new StringBuilder()));
                    // Only a view whose text is exactly "同意" matches, and tapping it acts as the
                    // user agreeing.
                    View agree = findText(root, "同意");
                    if (agree != null) {
                        System.out.println("  tap: 同意");
                        agree.performClick();
                    }
                }
            }
        }
    }

    static StringBuilder texts(View view, StringBuilder out) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are left out. The others are appended in depth-first order, each in
        // brackets, for example "[登录] [同意] ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static View findText(View view, String text) {
        // Views are searched depth-first, and the first exact match is returned. The result is
        // null when no view matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
