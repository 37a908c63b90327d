/*
 * Receives the events of the FFmpeg run that mixes the background and the voice into the
 * fragment's mix file, and keeps the progress dialog and the fragment in step with it. Success is
 * judged only by whether the mix file exists after the run. The fragment's makeMode then picks
 * preview playback (0) or upload (1).
 */
package app.audio.ui;

import app.ui.dialog.ProgressDialog;
import app.util.FileUtils;
import app.util.ToastUtils;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * FFmpeg命令执行订阅者：用于合成“底音+音频”
 */
public class AudioComposeSubscriber extends RxFFmpegSubscriber {
    public final VoiceFragment worksFragment;
    public final ProgressDialog progressDialog;

    public AudioComposeSubscriber(VoiceFragment fragment, ProgressDialog dialog) {
        this.worksFragment = fragment;
        this.progressDialog = dialog;
    }

    @Override
    public void onFinish() {
        progressDialog.dismiss();
        if (FileUtils.fileExists(worksFragment.mixFilePath)) {
            ToastUtils.showToast(worksFragment.getActivity(), "音频合成成功");
            FileUtils.scanMedia(worksFragment.context, worksFragment.mixFilePath);
            // Any other makeMode value leaves the finished file in place, with only the success
            // toast and the media scan.
            if (worksFragment.makeMode == 0) {//试听
                worksFragment.playPreview(worksFragment.mixFilePath);
            } else if (worksFragment.makeMode == 1) {//上传
                worksFragment.uploadAudio();
            }
        } else {
            ToastUtils.showToast(worksFragment.getActivity(), "音频合成失败");
        }
    }

    @Override
    public void onProgress(int processRatio, long machineTime) {
        if (processRatio < 0) processRatio = 0;
        else if (processRatio > 95) processRatio = 95;
        progressDialog.setProgress(processRatio);
    }

    @Override
    public void onCancel() {
        progressDialog.dismiss();
        ToastUtils.showToast(worksFragment.getActivity(), "已取消");
        if (FileUtils.fileExists(worksFragment.mixFilePath)) {
            // A cancelled run can leave a partial mix file behind. Deleting it means a later
            // existence check cannot take it for a good result.
            FileUtils.deleteFile(worksFragment.mixFilePath);
        }
    }

    @Override
    public void onError(String message) {
        progressDialog.dismiss();
        worksFragment.showToast("服务开小差了:" + message);
    }

}
