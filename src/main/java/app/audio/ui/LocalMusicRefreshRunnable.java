/*
 * Main-thread task that refreshes the owning LocalMusicFragment's adapter after scanFiles handles
 * a file.
 */
package app.audio.ui;

public final class LocalMusicRefreshRunnable implements java.lang.Runnable {
    public final LocalMusicFragment owner;

    public LocalMusicRefreshRunnable(LocalMusicFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        this.owner.localMusicAdapter.notifyDataSetChanged();
    }
}
