/*
 * Mirrors every checked-state change of the box into the settings dialog's bgMusicLoop field as it
 * happens.
 */
package app.listener;

import android.widget.CompoundButton;

/**
 * Whether the 背景音乐循环 box is ticked.
 */
public final class LoopCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SpeechSettingsDialog dialog;

    public LoopCheckListener(SpeechSettingsDialog d) {
        this.dialog = d;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        dialog.bgMusicLoop = checked;
    }
}
