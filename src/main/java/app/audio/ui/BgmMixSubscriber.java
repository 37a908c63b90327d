/*
 * Follows the FFmpeg run that prepares the background track at fadeMusicPath. Once that file
 * exists, it starts a second run that lays the voice over it. The second run gets its own progress
 * dialog and an AudioComposeSubscriber, so its results reach the fragment through that class. The
 * fragment's paths, volumes and lead time are read at the moment the second run starts.
 */
package app.audio.ui;

import app.ui.dialog.ProgressDialog;
import app.util.FileUtils;
import app.util.ToastUtils;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * FFmpeg命令执行订阅者：用于处理背景音乐，完成后合成“底音+音频”
 */
public class BgmMixSubscriber extends RxFFmpegSubscriber {
    public final VoiceFragment worksFragment;
    public final ProgressDialog progressDialog;

    public BgmMixSubscriber(VoiceFragment fragment, ProgressDialog dialog) {
        this.worksFragment = fragment;
        this.progressDialog = dialog;
    }

    @Override
    public void onFinish() {
        progressDialog.dismiss();
        if (FileUtils.fileExists(worksFragment.fadeMusicPath)) {
            FileUtils.scanMedia(worksFragment.context, worksFragment.fadeMusicPath);
            VoiceFragment fragment = this.worksFragment;
            // A fresh dialog is needed because the one for the background stage has just been
            // dismissed.
            ProgressDialog dialog = new ProgressDialog(fragment.context);
            dialog.message = "音频合成中...";
            dialog.show();
            // The lead time is turned into milliseconds for adelay; for example, leadSeconds 3
            // gives 3000.
            int delay = fragment.leadSeconds * 1000;
            // Both inputs are converted to float-planar stereo so that amerge can join them. The
            // background gets bgVolume. The voice gets volumeRatio, is delayed by the lead (the
            // same value repeated in the pipe-separated per-channel list) and is padded with
            // silence. amerge stacks the two stereo streams into one four-channel stream, which
            // -ac 2 folds back to stereo.
            String filter = new StringBuilder("[0:a]aformat=sample_fmts=fltp:channel_layouts=stereo,volume=").append(fragment.bgVolume)
                    .append("[a0]; [1:a]aformat=sample_fmts=fltp:channel_layouts=stereo,volume=").append(fragment.volumeRatio)
                    .append(",adelay=").append(delay).append("|").append(delay).append("|").append(delay)
                    .append(",apad[a1]; [a0][a1]amerge=inputs=2[aout]").toString();
            RxFFmpegCommandList commandList = new RxFFmpegCommandList();
            commandList.append("-i");
            commandList.append(fragment.fadeMusicPath);
            commandList.append("-i");
            commandList.append(fragment.voicePath);
            commandList.append("-filter_complex");
            commandList.append(filter);
            // Because the voice is padded without end, -shortest ends the output when the
            // background track ends.
            commandList.append("-shortest");
            commandList.append("-map");
            commandList.append("[aout]");
            commandList.append("-ac");
            commandList.append("2");
            commandList.append(fragment.mixFilePath);
            String[] commands = commandList.build();
            RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(new AudioComposeSubscriber(fragment, dialog));
            // Cancelling this dialog stops the running FFmpeg command through RxFFmpegInvoke.exit.
            dialog.setOnCancelListener(dialogInterface -> RxFFmpegInvoke.getInstance().exit());
        } else {
            ToastUtils.showToast(worksFragment.getActivity(), "背景音乐制作失败");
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
    }

    @Override
    public void onError(String message) {
        progressDialog.dismiss();
        worksFragment.showToast("服务开小差了:" + message);
    }
}
