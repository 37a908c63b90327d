/*
 * Handles the end of an RxFFmpeg run for a VoiceFragment: every outcome hides the fragment's
 * export progress, success then sends a message with what 200 to its workHandler, and cancel or
 * error shows a toast instead; progress callbacks are ignored.
 */
package app.audio.ui;

import android.os.Message;

import app.util.ToastUtils;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

public class ExportSubscriber extends RxFFmpegSubscriber {
    public final VoiceFragment fragment;

    public ExportSubscriber(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.hideExportProgress();
        // Message.obtain reuses a pooled Message instead of allocating a new one.
        Message message = Message.obtain();
        message.what = 200;
        fragment.workHandler.sendMessage(message);
    }

    @Override
    public void onProgress(int progress, long progressTime) {

    }

    @Override
    public void onCancel() {
        ToastUtils.show(fragment.getActivity(), "已取消");
        fragment.hideExportProgress();
    }

    @Override
    public void onError(String message) {
        fragment.hideExportProgress();
        ToastUtils.show(fragment.getActivity(), "音频制作出错了！");
    }
}
