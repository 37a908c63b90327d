/*
 * Click handler that steps the background-music delay down. It reads the current value from the
 * number shown in tvBgDelay and writes the new value back to the label, the description and
 * backgroundMusicChargingTime.
 */
package app.listener;

import android.view.View;

import app.util.ToastUtils;

/**
 * Shortens, by a second, how long the background music goes on after the text; not below 0.
 */
public final class OnPitchDecreaseClickListener implements View.OnClickListener {
    public final SpeechSettingsDialog dialog;

    public OnPitchDecreaseClickListener(SpeechSettingsDialog d) {
        this.dialog = d;
    }

    @Override
    public final void onClick(View v) {
        // The label's text is the source of the value, so a non-integer text makes parseInt throw
        // NumberFormatException. The field is set before the check so it matches the label even at
        // 0. For example, "3" becomes 2 in all three places.
        int delay = Integer.parseInt(dialog.presenter.tvBgDelay.getText().toString());
        dialog.backgroundMusicChargingTime = delay;
        if (delay > 0) {
            delay--;
            dialog.backgroundMusicChargingTime = delay;
            dialog.presenter.tvBgDelay.setText(String.valueOf(delay));
            dialog.presenter.tvBgDelayDesc.setText("文本播放结束，" + delay + "秒后背景音乐停止");
        } else {
            ToastUtils.show(dialog.getActivity(), "我也是有底线的！！！");
        }
    }
}
