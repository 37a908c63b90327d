/*
 * Click handler that raises the background-music stop delay in the speech-settings dialog by one
 * second, up to 30, then refreshes both the number and its description text.
 */
package app.listener;

import android.view.View;

import app.util.ToastUtils;

import common.util.ResourceUtils;

public final class CountdownClickListener implements View.OnClickListener {
    public final SpeechSettingsDialog fragment;

    @Override
    public final void onClick(View view) {
        SpeechSettingsDialog speechSettingsDialog = this.fragment;
        // The current value is parsed again from the label on each click, so non-numeric label
        // text throws NumberFormatException.
        speechSettingsDialog.backgroundMusicChargingTime = Integer.parseInt(speechSettingsDialog.presenter.tvBgDelay.getText().toString());
        int currentTime = speechSettingsDialog.backgroundMusicChargingTime;
        // Example: 29 becomes 30 and the description is rewritten with 30. At 30, a toast reports
        // the ceiling and nothing changes.
        if (currentTime < 30) {
            int nextTime = currentTime + 1;
            speechSettingsDialog.backgroundMusicChargingTime = nextTime;
            speechSettingsDialog.presenter.tvBgDelay.setText(String.valueOf(nextTime));
            speechSettingsDialog.presenter.tvBgDelayDesc.setText(ResourceUtils.newBuilder("文本播放结束，").append(speechSettingsDialog.backgroundMusicChargingTime).append("秒后背景音乐停止").toString());
            return;
        }
        ToastUtils.show(speechSettingsDialog.getActivity(), "已经到天花板了！！！");
    }

    public CountdownClickListener(SpeechSettingsDialog speechSettingsDialog) {
        this.fragment = speechSettingsDialog;
    }
}
