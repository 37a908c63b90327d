/*
 * Single-method abstraction for starting an intent, so that a dynamic proxy can intercept the
 * call.
 */
package app.base;

import android.content.Intent;

public interface ActivityStarter {
    void startActivity(Intent intent);
}
