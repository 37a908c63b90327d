/*
 * Copies each checked-state change of the box straight into the settings dialog's
 * bgMusicDiminution field, so the field tracks the box with no further step.
 */
package app.listener;

import android.widget.CompoundButton;

/**
 * Whether the 背景音乐减弱 box is ticked.
 */
public final class DiminutionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SpeechSettingsDialog dialog;

    public DiminutionCheckListener(SpeechSettingsDialog d) {
        this.dialog = d;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        dialog.bgMusicDiminution = checked;
    }
}
