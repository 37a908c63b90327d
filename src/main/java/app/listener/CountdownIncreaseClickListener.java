/*
 * Raises the speaker start delay in the speech settings dialog by one second per click.
 */
package app.listener;

import android.view.View;

import app.util.ToastUtils;

public final class CountdownIncreaseClickListener implements View.OnClickListener {
    public final SpeechSettingsDialog dialog;

    public CountdownIncreaseClickListener(SpeechSettingsDialog d) {
        this.dialog = d;
    }

    @Override
    public final void onClick(View v) {
        int delay = Integer.parseInt(dialog.presenter.tvSpeakerDelay.getText().toString());
        // The field is copied from the label text before the bound check, so it still matches the
        // label when the ceiling stops the change.
        dialog.speakerChargingTime = delay;
        // The ceiling is 30. For example, 29 rises to 30, and a click at 30 only shows a toast.
        if (delay < 30) {
            delay++;
            dialog.speakerChargingTime = delay;
            dialog.presenter.tvSpeakerDelay.setText(String.valueOf(delay));
            dialog.presenter.tvSpeakerDelayDesc.setText("背景音乐播放，" + dialog.speakerChargingTime + "秒后主播开始播放");
        } else {
            ToastUtils.show(dialog.getActivity(), "已经到天花板了！！！");
        }
    }
}
