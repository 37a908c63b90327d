/*
 * Emotion selection callback that returns the activity's selected speaker, with the chosen emotion
 * title and code, to its caller and closes the activity.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.lordemex.pyzs.activity.SpeakerActivity;

import app.ui.dialog.EmotionDialogFragment;

public final class SpeakerResultCallback implements EmotionDialogFragment.EmotionSelectCallback {
    public final SpeakerActivity activity;

    public SpeakerResultCallback(SpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSpeakerSelected(String emotionTitle, String emotionCode) {
        Intent intent = new Intent();
        // The speaker is read from selectedSpeaker when the callback fires; if that field is null,
        // Gson writes the string null.
        intent.putExtra("speaker", new Gson().toJson(activity.selectedSpeaker));
        intent.putExtra("emotion_title", emotionTitle);
        intent.putExtra("emotion_code", emotionCode);
        // The caller checks RESULT_OK before reading the extras.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
