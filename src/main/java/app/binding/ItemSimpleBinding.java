/*
 * Wraps a single RelativeLayout root handed in by the caller.
 */
package app.binding;

import android.widget.RelativeLayout;

public final class ItemSimpleBinding {
    public final RelativeLayout rootLayout;

    public ItemSimpleBinding(
        RelativeLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }
}
