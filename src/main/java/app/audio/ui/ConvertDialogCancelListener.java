/*
 * Shared, stateless cancel handler for a conversion dialog: cancelling stops the running RxFFmpeg
 * command, then calls onDestroy on the RxFFmpegInvoke instance.
 */
package app.audio.ui;

import android.content.DialogInterface;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public final class ConvertDialogCancelListener implements DialogInterface.OnCancelListener {
    public static final ConvertDialogCancelListener INSTANCE = new ConvertDialogCancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        RxFFmpegInvoke.getInstance().exit();
        RxFFmpegInvoke.getInstance().onDestroy();
    }
}
