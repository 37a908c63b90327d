/*
 * Click handler that opens an emotion picker for the speech-settings dialog. It passes the
 * dialog's speakerJson as the "speaker" argument and routes the choice back through
 * EmotionSelectListener.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import app.ui.dialog.EmotionDialogFragment;

public final class EmotionClickListener implements View.OnClickListener {
    public final SpeechSettingsDialog fragment;

    @Override
    public final void onClick(View view) {
        SpeechSettingsDialog speechSettingsDialog = this.fragment;
        String speaker = speechSettingsDialog.speakerJson;
        EmotionDialogFragment emotionDialogFragment = new EmotionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("speaker", speaker);
        emotionDialogFragment.setArguments(bundle);
        emotionDialogFragment.setOnClickEmotionListener(new EmotionSelectListener(speechSettingsDialog));
        // Shown with the dialog's child fragment manager, so the picker is tied to the settings
        // dialog's lifecycle.
        emotionDialogFragment.show(speechSettingsDialog.getChildFragmentManager(), "EmotionDialogFragment");
    }

    public EmotionClickListener(SpeechSettingsDialog speechSettingsDialog) {
        this.fragment = speechSettingsDialog;
    }
}
