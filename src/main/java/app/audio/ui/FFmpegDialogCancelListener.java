/*
 * Single shared cancel listener for an FFmpeg progress dialog; cancelling calls exit and then
 * onDestroy on the RxFFmpegInvoke singleton.
 */
package app.audio.ui;

import android.content.DialogInterface;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public final class FFmpegDialogCancelListener implements DialogInterface.OnCancelListener {
    public static final FFmpegDialogCancelListener INSTANCE = new FFmpegDialogCancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        RxFFmpegInvoke.getInstance().exit();
        RxFFmpegInvoke.getInstance().onDestroy();
    }
}
