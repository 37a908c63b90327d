/*
 * Item click handler for the speaker list that returns the tapped speaker to the calling screen
 * and closes the activity.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lordemex.pyzs.activity.SpeakerActivity;

public final class SpeakerItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SpeakerActivity activity;

    public SpeakerItemClickListener(SpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Taps outside the speakers list's bounds, or on an empty list, are ignored and the
        // activity stays open.
        if (activity.speakers.size() != 0 && i >= 0 && i < activity.speakers.size()) {
            activity.playingPosition = i;
            activity.selectedSpeaker = activity.speakers.get(i);
            Intent intent = new Intent();
            // The speaker travels as a Gson JSON string, together with a fixed default emotion
            // title and an empty emotion code.
            intent.putExtra("speaker", new Gson().toJson(activity.selectedSpeaker));
            intent.putExtra("emotion_title", "通用");
            intent.putExtra("emotion_code", "");
            // The activity finishes right after handing back the result.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
