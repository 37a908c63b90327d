/*
 * When the sample player is prepared, starts playback, sets the selected speaker's play status to
 * 2 and refreshes the adapter so the list redraws.
 */
package app.audio.ui;

import android.media.MediaPlayer;

public final class SamplePlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VoiceFragment fragment;

    public SamplePlayerPreparedListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Guards against a null or empty list and against an index of -1 or one past the end
        // before get is called.
        if (fragment.speakerList != null && fragment.speakerList.size() > 0
                && fragment.selectedIndex < fragment.speakerList.size() && fragment.selectedIndex != -1) {
            fragment.samplePlayer.start();
            fragment.speakerList.get(fragment.selectedIndex).setPlayStatus(2);
            fragment.selectedAdapter.notifyDataSetChanged();
        }
    }
}
