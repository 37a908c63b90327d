/*
 * Handles taps on child views of a speaker list item in SpeakerActivity. A valid position becomes
 * playingPosition and selectedSpeaker, and the tapped view chooses the action. The avatar or play
 * label toggles preview playback, the background view opens EmotionDialogFragment for the speaker,
 * and the date label returns the speaker with the general emotion as the activity result. Play
 * state is kept on the speaker items themselves, and the adapter is refreshed to show it.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.dialog.EmotionDialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.activity.SpeakerActivity;

public final class SpeakerItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final SpeakerActivity activity;

    public SpeakerItemChildClickListener(SpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SpeakerActivity speakerActivity = this.activity;
        // An empty list or an out-of-range position is ignored; for example, position 3 with 3
        // speakers does nothing.
        if (speakerActivity.speakers.size() != 0 && i >= 0 && i < speakerActivity.speakers.size()) {
            speakerActivity.playingPosition = i;
            speakerActivity.selectedSpeaker = speakerActivity.speakers.get(i);
            switch (view.getId()) {
                // toggle the preview playback of the speaker
                case R.id.iv_speaker_avatar:
                case R.id.tv_item_play_status:
                    // A non-zero playStatus on the tapped speaker makes this tap call stopPlayback
                    // instead of starting a preview.
                    if (speakerActivity.selectedSpeaker.getPlayStatus() != 0) {
                        speakerActivity.stopPlayback();
                    } else {
                        // Only the tapped speaker is set to 1 and all others to 0, so at most one
                        // item shows as playing; for example, tapping index 2 of 4 gives 0, 0, 1,
                        // 0.
                        for (int i2 = 0; i2 < speakerActivity.speakers.size(); i2++) {
                            if (i2 == i) {
                                speakerActivity.speakers.get(i2).setPlayStatus(1);
                            } else {
                                speakerActivity.speakers.get(i2).setPlayStatus(0);
                            }
                        }
                        String zbmusicurl = speakerActivity.speakers.get(i).getZbmusicurl();
                        speakerActivity.speakers.get(i).getSpeakername();
                        speakerActivity.speakers.get(i).getSpeakercode();
                        speakerActivity.playUrl(zbmusicurl);
                    }
                    // Runs after both the stop and the play branch, so the list redraws the
                    // changed play states.
                    speakerActivity.speakerAdapter.notifyDataSetChanged();
                    break;
                // open the emotion picker for the speaker
                case R.id.iv_yesbg:
                    // Preview playback is stopped before the emotion picker opens.
                    speakerActivity.stopPlayback();
                    // The selected speaker reaches the dialog as a Gson JSON string under the
                    // speaker key, and SpeakerResultCallback for this activity is registered as
                    // the emotion click listener.
                    String json = new Gson().toJson(speakerActivity.selectedSpeaker);
                    EmotionDialogFragment emotionDialogFragment = new EmotionDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("speaker", json);
                    emotionDialogFragment.setArguments(bundle);
                    emotionDialogFragment.setOnClickEmotionListener(new SpeakerResultCallback(speakerActivity));
                    emotionDialogFragment.show(speakerActivity.getSupportFragmentManager(), "EmotionDialogFragment");
                    break;
                // return the speaker with the general emotion
                case R.id.tv_date:
                    Intent intent = new Intent();
                    intent.putExtra("speaker", new Gson().toJson(speakerActivity.selectedSpeaker));
                    // The general choice is sent as the fixed title with an empty emotion_code,
                    // next to the speaker JSON.
                    intent.putExtra("emotion_title", "通用");
                    intent.putExtra("emotion_code", "");
                    speakerActivity.setResult(Activity.RESULT_OK, intent);
                    speakerActivity.finish();
                    break;
                default:
                    break;
            }
        }
    }
}
