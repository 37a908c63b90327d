/*
 * Dialog cancel handler shared through the single INSTANCE: cancelling stops the running FFmpeg
 * command and then releases the RxFFmpegInvoke singleton.
 */
package app.audio.ui;

import android.content.DialogInterface;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

/**
 * @Description: 取消配音任务
 */
public final class ExitOnCancelListener implements DialogInterface.OnCancelListener {

  public static final ExitOnCancelListener INSTANCE = new ExitOnCancelListener();

  @Override
  public final void onCancel(final DialogInterface dialog) {
    RxFFmpegInvoke.getInstance().exit();
    RxFFmpegInvoke.getInstance().onDestroy();
  }
}
