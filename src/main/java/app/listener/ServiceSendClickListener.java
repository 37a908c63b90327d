/*
 * Click handler that sends the trimmed input as a type "1" message through the activity.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.lordemex.pyzs.activity.ServiceSmartActivity;

/**
 * Sends the typed question and clears the input.
 */
public final class ServiceSendClickListener implements View.OnClickListener {
    public final ServiceSmartActivity activity;

    public ServiceSendClickListener(ServiceSmartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String text = activity.model.commentInput.getText().toString().trim();
        // Empty or whitespace-only input is ignored and left in the box. The box is cleared only
        // after a send.
        if (!TextUtils.isEmpty(text)) {
            activity.sendMessage("1", text);
            activity.model.commentInput.setText("");
        }
    }
}
