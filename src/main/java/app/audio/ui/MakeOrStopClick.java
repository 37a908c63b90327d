/*
 * Toggles a preview. If nothing is playing, it validates the text and starts synthesis with
 * makeMode 0; if a preview is playing, it stops it. Sample playback is stopped and makeMode is set
 * to 0 on every click, before either branch runs.
 */
package app.audio.ui;

import android.text.TextUtils;
import android.view.View;

import app.util.PrefsUtils;
import app.util.ToastUtils;

/**
 * "制作或停止"按钮点击事件监听器
 */
public final class MakeOrStopClick implements View.OnClickListener {
    public final VoiceFragment fragment;

    public MakeOrStopClick(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.stopSamplePlayback();
        fragment.makeMode = 0;
        if (!fragment.isPlaying) {
            fragment.content = fragment.presenter.inputText.getText().toString();
            if (TextUtils.isEmpty(fragment.content)) {
                ToastUtils.showToast(fragment.getActivity(), "请输入文本内容");
            } else {
                if (!TextUtils.isEmpty(fragment.speakerId) &&
                        (fragment.content.length() > 2000 && (fragment.speakerId.equals("a0e21652e632971e") || fragment.speakerId.equals("38e2da0d70b3940f")))) {
                    fragment.showWarningDialog();
                } else {
                    // The text is saved under make_words before synthesis.
                    // MakeWordsResponseConsumer removes that key once the server returns works.
                    PrefsUtils.putString(fragment.getContext(), "make_words", fragment.content);
                    //调用合成接口
                    fragment.prepareSynthesis();//准备：合成音频
                }
            }
        } else {
            fragment.stopPreview();
        }
    }
}
