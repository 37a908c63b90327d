/*
 * When a speaker sample finishes playing, sets the play status of the selected speaker back to 0
 * and refreshes the list so the item shows as stopped. A selectedIndex of -1, an index at or
 * beyond the list size, or an empty or null list leaves everything unchanged.
 */
package app.audio.ui;

import android.media.MediaPlayer;

import com.lordemex.pyzs.bean.SpeakerBean;

/**
 * 播放完成监听器
 */
public final class SpeakerPlaybackCompletion implements MediaPlayer.OnCompletionListener {
    public final VoiceFragment fragment;

    public SpeakerPlaybackCompletion(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (fragment.speakerList != null && fragment.speakerList.size() > 0) {
            if (fragment.selectedIndex < fragment.speakerList.size() && fragment.selectedIndex != -1) {
                SpeakerBean speaker = fragment.speakerList.get(fragment.selectedIndex);
                speaker.setPlayStatus(0);

                fragment.selectedAdapter.notifyDataSetChanged();//刷新列表
            }
        }
    }
}
