/*
 * Stores a root layout, two ImageViews and a TextView from the caller in final fields.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemIconBinding {
    public final LinearLayout rootLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView labelText;

    public ItemIconBinding(
        LinearLayout rootLayout,
        ImageView iconImage,
        ImageView arrowIcon,
        TextView titleText
    ) {
        this.rootLayout = rootLayout;
        // leftIcon takes iconImage and rightIcon takes arrowIcon, so argument order decides which
        // side each lands on.
        this.leftIcon = iconImage;
        this.rightIcon = arrowIcon;
        this.labelText = titleText;
    }
}
