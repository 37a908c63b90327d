/*
 * Redraws the local music list by notifying its adapter; it is packaged as a Runnable so it can be
 * posted to the main thread.
 */
package app.audio.ui;

public final class NotifyAdapterRunnable implements Runnable {
    public final LocalMusicFragment presenter;

    public NotifyAdapterRunnable(LocalMusicFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.localMusicAdapter.notifyDataSetChanged();
    }
}
