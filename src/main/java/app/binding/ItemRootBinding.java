/*
 * Stores the RelativeLayout root supplied by its caller in a single final field, the only view
 * this binding exposes.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class ItemRootBinding {
    public final RelativeLayout rootLayout;

    public ItemRootBinding(
        RelativeLayout rootLayout,
        ImageView accountIcon,
        LinearLayout accountLayout,
        FrameLayout loadingContainer
    ) {
        this.rootLayout = rootLayout;
    }
}
