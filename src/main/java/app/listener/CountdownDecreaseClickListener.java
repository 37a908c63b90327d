/*
 * Lowers the speaker start delay in the speech settings dialog by one second per click.
 */
package app.listener;

import android.view.View;

import app.util.ToastUtils;

public final class CountdownDecreaseClickListener implements View.OnClickListener {
    public final SpeechSettingsDialog dialog;

    public CountdownDecreaseClickListener(SpeechSettingsDialog d) {
        this.dialog = d;
    }

    @Override
    public final void onClick(View v) {
        int delay = Integer.parseInt(dialog.presenter.tvSpeakerDelay.getText().toString());
        // The field is synced from the label first, so it matches the label even when the floor
        // blocks the change.
        dialog.speakerChargingTime = delay;
        // The floor is 0. For example, 1 drops to 0, and a click at 0 only shows a toast.
        if (delay > 0) {
            delay--;
            dialog.speakerChargingTime = delay;
            dialog.presenter.tvSpeakerDelay.setText(String.valueOf(delay));
            dialog.presenter.tvSpeakerDelayDesc.setText("背景音乐播放，" + dialog.speakerChargingTime + "秒后主播开始播放");
        } else {
            ToastUtils.show(dialog.getActivity(), "我也是有底线的！！！");
        }
    }
}
