/*
 * Empties the activity's passwordInput field, which BindPhoneCodeListener and
 * BindPhoneConfirmListener both read and check as the phone number.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.BindPhoneActivity;

public final class BindPhoneClearListener implements View.OnClickListener {
    public final BindPhoneActivity activity;

    public BindPhoneClearListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.model.passwordInput.setText("");
    }
}
