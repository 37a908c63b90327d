/*
 * Holds a root layout, an included title bar binding and three TextViews given by the caller.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemHeaderBinding {
    public final LinearLayout rootLayout;
    public final IncludeTitleBarBinding titleBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;

    /**
     * The five TextView parameters are matched by position. titleText and subtitleText are kept
     * under their own names, and infoText becomes actionText.
     */
    public ItemHeaderBinding(
        LinearLayout rootLayout,
        LinearLayout headerLayout,
        ImageView expandIcon,
        IncludeTitleBarBinding titleBar,
        TextView titleText,
        TextView articleLink,
        TextView articleLinkText,
        TextView subtitleText,
        TextView infoText
    ) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = infoText;
    }
}
