package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps the price and date texts. contentText and the titleText argument are accepted but not
 * stored.
 */
public final class ItemOrderBinding {
    public final LinearLayout rootLayout;
    public final IncludeTitleBarBinding titleBar;
    public final TextView priceText;
    public final TextView dateText;

    /**
     * Arguments are stored without null checks.
     */
    public ItemOrderBinding(
        LinearLayout rootLayout,
        IncludeTitleBarBinding titleBar,
        TextView contentText,
        TextView titleText,
        TextView priceText,
        TextView dateText
    ) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.priceText = priceText;
        this.dateText = dateText;
    }
}
