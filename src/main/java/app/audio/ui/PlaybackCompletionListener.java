/*
 * Runs when the preview player reaches the end. It resets the play flags, the button image, the
 * seek bar and the label, and removes the progress ticker so the display stops updating.
 */
package app.audio.ui;

import android.media.MediaPlayer;

import app.util.PrefsUtils;

import com.lordemex.pyzs.R;

/**
 * 播放完成监听器（恢复播放按钮、进度）
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoiceFragment fragment;

    public PlaybackCompletionListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        fragment.isPlaying = false;
        fragment.isPaused = false;

        fragment.presenter.playButton.setImageResource(R.mipmap.icon_ckwz_play);
        fragment.presenter.seekBar.setProgress(0);
        fragment.presenter.playLabel.setText(R.string.play_text);

        fragment.workHandler.removeCallbacks(fragment.progressTicker);
        fragment.updatePlayButton(0);
        // For a finished preview with featureFlag "1", the super member dialog is offered to a
        // user who is not a valid super member and whose text is longer than featureNumber
        // characters. For example, with featureNumber 300, text of 301 characters triggers the
        // dialog and text of 300 does not.
        if ("1".equals(fragment.featureFlag) && fragment.makeMode == 0) {//试听完成
            if (!PrefsUtils.isValidSvip(fragment.context) && fragment.presenter.inputText != null) {//非超级会员
                String content = fragment.presenter.inputText.getText().toString();
                if (content.length() > fragment.featureNumber) {
                    fragment.showSuperVipDialog("开通超级会员后，不限次使用");
                }
            }
        }

    }
}
