/*
 * Stores a FrameLayout container and three TextViews supplied by the caller.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

public final class ItemMenuBinding {
    public final FrameLayout container;
    public final TextView iconText;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The four TextView parameters bind by position; iconText, titleText and subtitleText are kept
     * in that order.
     */
    public ItemMenuBinding(
        FrameLayout container,
        TextView iconText,
        TextView titleText,
        TextView subtitleText,
        TextView badgeText
    ) {
        this.container = container;
        this.iconText = iconText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
