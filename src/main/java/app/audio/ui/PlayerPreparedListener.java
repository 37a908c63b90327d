/*
 * Once VoiceFragment's preview player is prepared, starts playback and puts the presenter's views
 * into playing state: play button shown with the resume icon, placeholder hidden, seek bar reset
 * to 0 with its max set to the duration in milliseconds, and the status and duration texts filled.
 */
package app.audio.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.lordemex.pyzs.R;

import app.util.NetworkUtils;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VoiceFragment fragment;

    @Override
    public final void onPrepared(MediaPlayer mp) {
        fragment.previewPlayer.start();
        fragment.presenter.playButton.setVisibility(View.VISIBLE);
        fragment.presenter.placeholderView.setVisibility(View.GONE);
        fragment.presenter.playButton.setImageResource(R.drawable.icon_resume_new);
        fragment.presenter.seekBar.setProgress(0);
        fragment.presenter.seekBar.setMax(mp.getDuration());
        fragment.presenter.statusText.setText(R.string.play_status);
        fragment.presenter.durationText.setText(NetworkUtils.formatDuration(mp.getDuration()));
        // Removing before posting leaves only one pending progressTicker if preparation completes
        // again; the first tick comes after refreshIntervalMs.
        fragment.workHandler.removeCallbacks(fragment.progressTicker);
        fragment.workHandler.postDelayed(fragment.progressTicker, fragment.refreshIntervalMs);
    }

    public PlayerPreparedListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }
}
