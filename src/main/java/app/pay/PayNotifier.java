/*
 * Fans each payment outcome out to every listener in the static list, in insertion order.
 * getInstance lazily creates one shared instance, and the context passed to it is not used.
 */
package app.pay;

import android.content.Context;

import java.util.ArrayList;

public class PayNotifier {

    public static PayNotifier instance;
    /**
     * Listeners are added to this list directly, and one added twice is called twice. Changing the
     * list from inside a callback during a notify loop throws ConcurrentModificationException.
     */
    public final static ArrayList<PayListener> listeners = new ArrayList<>();

    public synchronized static PayNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new PayNotifier(context);
        }
        return instance;
    }

    public PayNotifier(Context context) {
    }

    public void notifySuccess() {
        for (PayListener listener : listeners) {
            listener.onSuccess();
        }
    }

    public void notifyFailure() {
        for (PayListener listener : listeners) {
            listener.onFailure();
        }
    }

    public void notifyCancel() {
        for (PayListener listener : listeners) {
            listener.onCancel();
        }
    }

}
