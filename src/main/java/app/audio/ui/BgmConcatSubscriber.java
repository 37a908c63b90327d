/*
 * Follows the FFmpeg run that joins several background tracks into the fragment's concatMusicPath.
 * If that file exists when the run finishes, it is scanned into the media store and handed to
 * trimBgMusic for the next stage. A missing file ends the chain with a failure toast, and cancel
 * or error only close the dialog.
 */
package app.audio.ui;

import app.ui.dialog.ProgressDialog;
import app.util.FileUtils;
import app.util.ToastUtils;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * FFmpeg命令执行订阅者：用于拼接多个背景音乐
 */
public class BgmConcatSubscriber extends RxFFmpegSubscriber {
    public final VoiceFragment worksFragment;
    public final ProgressDialog progressDialog;

    public BgmConcatSubscriber(VoiceFragment fragment, ProgressDialog dialog) {
        this.worksFragment = fragment;
        this.progressDialog = dialog;
    }

    @Override
    public void onFinish() {
        progressDialog.dismiss();
        if (FileUtils.fileExists(worksFragment.concatMusicPath)) {
            FileUtils.scanMedia(worksFragment.context, worksFragment.concatMusicPath);
            worksFragment.trimBgMusic(worksFragment.concatMusicPath);
        } else {
            ToastUtils.showToast(worksFragment.getActivity(), "背景音乐拼接失败");
        }
    }

    @Override
    public void onProgress(int processRatio, long machineTime) {
        // Clamped to the range 0 to 95; for example, -1 shows 0 and 100 shows 95.
        if (processRatio < 0) processRatio = 0;
        else if (processRatio > 95) processRatio = 95;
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
