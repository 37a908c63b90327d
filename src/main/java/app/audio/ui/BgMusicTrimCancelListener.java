/*
 * Stops any running FFmpeg command when a dialog is cancelled: it tells the shared RxFFmpegInvoke
 * instance to exit, then releases it, and one stateless instance serves every dialog.
 */
package app.audio.ui;

import android.content.DialogInterface;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public final class BgMusicTrimCancelListener implements DialogInterface.OnCancelListener {
    public static final BgMusicTrimCancelListener INSTANCE = new BgMusicTrimCancelListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        RxFFmpegInvoke.getInstance().exit();
        RxFFmpegInvoke.getInstance().onDestroy();
    }
}
