/*
 * Handles the FFmpeg run that writes the synthesized audio to outputPath. If the file exists
 * afterwards, it is registered with the media scanner and passed to the fragment's mixWorkAudio as
 * the next step; otherwise a failure toast is shown. Cancel and error only close the dialog and
 * notify the user.
 */
package app.audio.ui;

import app.ui.dialog.ProgressDialog;
import app.util.FileUtils;
import app.util.ToastUtils;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * FFmpeg命令执行订阅者：用于合成最终音频
 */
public class AudioSynthSubscriber extends RxFFmpegSubscriber {
    public final VoiceFragment worksFragment;
    public final ProgressDialog progressDialog;
    public final String outputPath;

    public AudioSynthSubscriber(VoiceFragment fragment, ProgressDialog dialog, String path) {
        this.worksFragment = fragment;
        this.progressDialog = dialog;
        this.outputPath = path;
    }

    @Override
    public void onFinish() {
        progressDialog.dismiss();
        if (FileUtils.fileExists(outputPath)) {
            FileUtils.scanMedia(worksFragment.context, outputPath);
            worksFragment.mixWorkAudio(outputPath);
        } else {
            ToastUtils.showToast(worksFragment.getActivity(), "音频制作失败");
        }
    }

    @Override
    public void onProgress(int processRatio, long machineTime) {
        // Unlike the other subscribers, this one replaces out-of-range ratios with 90 instead of
        // clamping them: -5 and 130 both show 90, while 100 passes through unchanged.
        if (processRatio > 100 || processRatio < 0) processRatio = 90;
        progressDialog.setProgress(processRatio);
    }

    @Override
    public void onCancel() {
        progressDialog.dismiss();
        ToastUtils.showToast(worksFragment.getActivity(), "已取消");
    }

    @Override
    public void onError(String message) {
        progressDialog.dismiss();
        worksFragment.showToast("服务开小差了:" + message);
    }
}
