package app.listener;

import android.content.Intent;

import com.google.gson.Gson;
import com.lordemex.pyzs.activity.SpeakerActivity;

import app.ui.dialog.EmotionDialogFragment;

/**
 * Emotion picker callback for the speaker screen; returns the selected speaker together with the
 * chosen emotion.
 */
public final class SpeakerResultCallback implements EmotionDialogFragment.EmotionSelectCallback {
    public final SpeakerActivity activity;

    public SpeakerResultCallback(SpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSpeakerSelected(String emotionTitle, String emotionCode) {
        Intent intent = new Intent();
        // The speaker goes back serialised as JSON, so the receiver must parse it with Gson.
        intent.putExtra("speaker", new Gson().toJson(activity.selectedSpeaker));
        intent.putExtra("emotion_title", emotionTitle);
        intent.putExtra("emotion_code", emotionCode);
        // -1 is Activity.RESULT_OK, which the caller checks before reading the extras.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
