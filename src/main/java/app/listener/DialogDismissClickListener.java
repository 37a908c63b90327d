/*
 * Closes the speech settings dialog it was built for whenever its view is clicked.
 */
package app.listener;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final SpeechSettingsDialog dialog;

    public DialogDismissClickListener(SpeechSettingsDialog d) {
        this.dialog = d;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
