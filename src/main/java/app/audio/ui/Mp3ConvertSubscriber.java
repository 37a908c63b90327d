/*
 * Tracks an RxFFmpeg MP3 conversion for the voice fragment through a progress dialog. Each
 * terminal callback dismisses the dialog. Finishing posts message 200 to the fragment's work
 * handler, cancelling deletes the output file if it exists, and an error is toasted with FFmpeg's
 * message.
 */
package app.audio.ui;

import android.os.Message;

import app.ui.dialog.ProgressDialog;
import app.util.FileUtils;
import app.util.ToastUtils;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

public class Mp3ConvertSubscriber extends RxFFmpegSubscriber {

    public final VoiceFragment fragment;
    public final ProgressDialog dialog;
    public final String filePath;

    public Mp3ConvertSubscriber(VoiceFragment fragment, ProgressDialog dialog, String filePath) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.filePath = filePath;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        Message message = Message.obtain();
        message.what = 200;
        fragment.workHandler.sendMessage(message);
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        // Negative progress shows as 0 and anything above 100 as 95, so 130 becomes 95, while
        // values from 0 to 100 pass through unchanged.
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 95;
        }
        dialog.setProgress(progress);
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        ToastUtils.show(fragment.getActivity(), "已取消");
        if (FileUtils.fileExists(filePath)) {
            FileUtils.deleteFile(filePath);
        }
    }

    @Override
    public void onError(String message) {
        dialog.dismiss();
        fragment.showToast("服务开小差了:" + message);
    }
}
