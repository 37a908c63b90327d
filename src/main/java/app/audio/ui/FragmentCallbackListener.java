/*
 * Holds the VoiceFragment as owner for the speech-settings more-settings listener; it declares no
 * methods of its own.
 */
package app.audio.ui;

import app.listener.SpeechSettingsDialog;

/**
 * 配音设置回调逻辑
 */
public final class FragmentCallbackListener implements SpeechSettingsDialog.OnMoreSettingClickListener {
    public final VoiceFragment owner;

    public FragmentCallbackListener(VoiceFragment fragment) {
        this.owner = fragment;
    }
}
