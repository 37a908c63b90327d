/*
 * A Runnable that keeps a tag; running it performs no work.
 */
package app.listener;

public final class LogRunnable implements Runnable {
    public final String tag;

    public LogRunnable(String tag) {
        this.tag = tag;
    }

    @Override
    public final void run() {
    }
}
