/*
 * Back button on the phone-binding screen: it finishes this activity and then asks ActivityStack
 * to finish LoginActivity as well, so the user leaves the login flow.
 */
package app.listener;

import android.view.View;

import app.ui.stack.ActivityStack;

import com.lordemex.pyzs.activity.BindPhoneActivity;
import com.lordemex.pyzs.activity.LoginActivity;

public final class BindPhoneBackListener implements View.OnClickListener {
    public final BindPhoneActivity activity;

    public BindPhoneBackListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finishActivity();
        ActivityStack.getInstance().finishActivitiesOf(LoginActivity.class);
    }
}
