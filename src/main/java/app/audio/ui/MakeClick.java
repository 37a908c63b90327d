/*
 * Handles the button that makes a work for upload. It sets makeMode to 1, reads the text from the
 * input box and, after validation and the member check, calls prepareSynthesis. It only gets that
 * far when a network is available; without one, it only calls the fragment's storage-permission
 * check.
 */
package app.audio.ui;

import android.text.TextUtils;
import android.view.View;

import app.util.NetworkUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

/**
 * "作品制作"按钮点击事件监听器
 */
public final class MakeClick implements View.OnClickListener {
    public final VoiceFragment fragment;

    public MakeClick(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!NetworkUtils.isNetworkAvailable(fragment.context)) {
            fragment.checkStoragePermission();//检查(申请)存储权限
        } else {
            fragment.stopSamplePlayback();
            fragment.makeMode = 1;
            fragment.content = fragment.presenter.inputText.getText().toString();
            if (TextUtils.isEmpty(fragment.content)) {
                ToastUtils.showToast(fragment.getActivity(), "请输入文本内容");
            } else if (!TextUtils.isEmpty(fragment.speakerId) &&
                    (fragment.content.length() > 2000 && (fragment.speakerId.equals("a0e21652e632971e") || fragment.speakerId.equals("38e2da0d70b3940f")))) {
                // Reached when a speaker id is set, the text is longer than 2000 characters and
                // the speaker is one of the two listed ids. Other speakers have no length limit
                // here.
                fragment.showWarningDialog();
            } else {//合成 => 底音 => 上传
                PrefsUtils.putString(fragment.getContext(), "make_words", fragment.content);
                // When featureFlag is "1", only users that PrefsUtils reports as valid super
                // members may go on. Everyone else gets the upgrade dialog instead.
                if ("1".equals(fragment.featureFlag)) {
                    if (!PrefsUtils.isValidSvip(fragment.context)) {
                        fragment.showSuperVipDialog("开通超级会员后，不限次使用");
                    } else {
                        fragment.prepareSynthesis();//准备：合成音频
                    }
                } else {
                    fragment.prepareSynthesis();//准备：合成音频
                }
            }
        }
    }
}
