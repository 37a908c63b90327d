/*
 * Receives the emotion chosen in EmotionDialogFragment, stores its title and code on the settings
 * dialog, and shows the title there. For the 通用 entry, the code is an empty string.
 */
package app.listener;

import app.ui.dialog.EmotionDialogFragment;

/**
 * The emotion picked in the settings dialog.
 */
public final class EmotionSelectListener implements EmotionDialogFragment.EmotionSelectCallback {
    public final SpeechSettingsDialog dialog;

    public EmotionSelectListener(SpeechSettingsDialog d) {
        this.dialog = d;
    }

    @Override
    public void onSpeakerSelected(String emotionTitle, String emotionCode) {
        dialog.emotionName = emotionTitle;
        dialog.emotionCode = emotionCode;
        dialog.presenter.tvEmotionTitle.setText(emotionTitle);
    }
}
