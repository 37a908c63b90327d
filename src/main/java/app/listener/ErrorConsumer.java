/*
 * RxJava error consumer for the splash screen that only prints the stack trace; the activity
 * argument is not kept.
 */
package app.listener;

import com.lordemex.pyzs.activity.SplashActivity;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer<Throwable> {
    public ErrorConsumer(SplashActivity splashActivity) {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
