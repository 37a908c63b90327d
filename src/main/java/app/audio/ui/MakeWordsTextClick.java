/*
 * Drives one play button through three states using isPlaying and isPaused. When idle, it
 * validates the text and synthesizes a preview; when paused, it resumes the preview player; when
 * playing, it pauses it. makeMode is set to 0 and sample playback is stopped on every click.
 */
package app.audio.ui;

import android.text.TextUtils;
import android.view.View;

import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.lordemex.pyzs.R;

/**
 * "合成作品"按钮点击事件监听器
 */
public final class MakeWordsTextClick implements View.OnClickListener {
    public final VoiceFragment fragment;

    public MakeWordsTextClick(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.stopSamplePlayback();
        fragment.makeMode = 0;
        if (!fragment.isPlaying) {
            // Neither paused nor playing means there is no preview yet, so a new synthesis is
            // started.
            if (!fragment.isPaused) {
                fragment.content = fragment.presenter.inputText.getText().toString();
                if (TextUtils.isEmpty(fragment.content)) {
                    ToastUtils.showToast(fragment.getActivity(), "请输入文本内容");
                } else {
                    if (!TextUtils.isEmpty(fragment.speakerId) &&
                            (fragment.content.length() > 2000 && (fragment.speakerId.equals("a0e21652e632971e") || fragment.speakerId.equals("38e2da0d70b3940f")))) {
                        fragment.showWarningDialog();
                    } else {
                        PrefsUtils.putString(fragment.getContext(), "make_words", fragment.content);
                        fragment.prepareSynthesis();
                    }
                }
            } else if (fragment.previewPlayer != null && !fragment.isPlaying) {
                fragment.previewPlayer.start();
                fragment.isPlaying = true;
                fragment.isPaused = false;
                fragment.presenter.playButton.setImageResource(R.mipmap.work02);
                // Removing the ticker before posting it keeps only one progressTicker queued, so
                // resuming never runs two tickers at once.
                fragment.workHandler.removeCallbacks(fragment.progressTicker);
                fragment.workHandler.postDelayed(fragment.progressTicker, fragment.refreshIntervalMs);
                fragment.updatePlayButton(1);
            }
        } else if (fragment.previewPlayer != null && fragment.isPlaying) {
            fragment.previewPlayer.pause();
            fragment.isPlaying = false;
            fragment.isPaused = true;
            fragment.presenter.playButton.setImageResource(R.mipmap.icon_ckwz_play);
            // On pause, the ticker is removed and not reposted, which freezes the progress display
            // until playback resumes.
            fragment.workHandler.removeCallbacks(fragment.progressTicker);
            fragment.updatePlayButton(0);
        }
    }
}
