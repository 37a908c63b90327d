/*
 * A Gson TypeToken that captures List<String>; the constructor ignores its ServiceSmartActivity
 * argument.
 */
package app.listener;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.activity.ServiceSmartActivity;

import java.util.List;

public class StringListToken extends TypeToken<List<String>> {
    public StringListToken(ServiceSmartActivity ignored) {
        super();
    }
}
