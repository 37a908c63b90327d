/*
 * Shared no-op consumer that drops whatever it receives, such as scan errors.
 */
package app.audio.ui;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object obj) {
    }
}
