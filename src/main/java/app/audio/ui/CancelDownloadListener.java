/*
 * Handles cancelling of the download progress dialog by dismissing it and stopping the voice
 * fragment's background work. The executor is force-stopped and its field cleared, and a synthesis
 * subscription that is still live is disposed.
 */
package app.audio.ui;

import android.content.DialogInterface;

public final class CancelDownloadListener implements DialogInterface.OnCancelListener {
    public final VoiceFragment fragment;

    public CancelDownloadListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        fragment.dismissProgress();
        if (fragment.executor != null) {
            fragment.executor.shutdownNow();
            fragment.executor = null;
        }
        if (fragment.synthesisDisposable != null && !fragment.synthesisDisposable.isDisposed()) {
            fragment.synthesisDisposable.dispose();
        }
    }
}
