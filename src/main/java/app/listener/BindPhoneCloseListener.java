/*
 * Close button on the phone-binding screen. When isHideSkip is set it finishes only this activity;
 * otherwise it also asks ActivityStack to finish LoginActivity, like the back button.
 */
package app.listener;

import android.view.View;

import app.ui.stack.ActivityStack;

import com.lordemex.pyzs.activity.BindPhoneActivity;
import com.lordemex.pyzs.activity.LoginActivity;

public final class BindPhoneCloseListener implements View.OnClickListener {
    public final BindPhoneActivity activity;

    public BindPhoneCloseListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.isHideSkip) {
            activity.finishActivity();
            return;
        }
        activity.finishActivity();
        ActivityStack.getInstance().finishActivitiesOf(LoginActivity.class);
    }
}
