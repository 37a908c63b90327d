/*
 * Error handler for the version check that only prints the throwable's stack trace; the activity
 * argument is not kept.
 */
package app.listener;

import com.lordemex.pyzs.activity.VersionActivity;

import io.reactivex.functions.Consumer;

public class VersionErrorConsumer implements Consumer {
    public VersionErrorConsumer(VersionActivity activity) {
    }

    @Override
    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}
