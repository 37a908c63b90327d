/*
 * Stores a FrameLayout container and three TextViews supplied by the caller in final fields.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

public final class ItemBannerBinding {
    public final FrameLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView tagText;

    /**
     * The TextView parameters match by position only, so callers must pass them in declared order.
     */
    public ItemBannerBinding(
        FrameLayout container,
        TextView titleText,
        TextView subtitleText,
        TextView tagText,
        TextView indicatorText
    ) {
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
    }
}
