/*
 * Declares callbacks for the three payment outcomes, which PayNotifier relays to each registered
 * listener.
 */
package app.pay;

public interface PayListener {

    public void onSuccess();

    public void onFailure();

    public void onCancel();

}
