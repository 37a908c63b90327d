// Stand-in for RxFFmpeg (io.microshow.rxffmpeg, not on Maven Central): what a command's caller is told.
package io.microshow.rxffmpeg;

import io.reactivex.observers.DisposableObserver;

public abstract class RxFFmpegSubscriber extends DisposableObserver<RxFFmpegProgress> {
    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress progress) {
        if (progress.state == RxFFmpegProgress.STATE_FINISH) {
            onFinish();
        } else if (progress.state == RxFFmpegProgress.STATE_CANCEL) {
            onCancel();
        } else {
            onProgress(progress.progress, progress.progressTime);
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
