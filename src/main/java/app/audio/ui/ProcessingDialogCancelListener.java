/*
 * Shared cancel handler for a processing dialog: cancelling tells RxFFmpegInvoke to exit the
 * current command and then calls its onDestroy.
 */
package app.audio.ui;

import android.content.DialogInterface;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public final class ProcessingDialogCancelListener implements DialogInterface.OnCancelListener {
    public static final ProcessingDialogCancelListener INSTANCE = new ProcessingDialogCancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        RxFFmpegInvoke.getInstance().exit();
        RxFFmpegInvoke.getInstance().onDestroy();
    }
}
