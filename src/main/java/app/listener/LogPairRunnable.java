/*
 * A Runnable that keeps a tag and a message; running it performs no work.
 */
package app.listener;

public final class LogPairRunnable implements Runnable {
    public final String tag;
    public final String message;

    public LogPairRunnable(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final void run() {
    }
}
