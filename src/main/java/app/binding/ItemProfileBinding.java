/*
 * Stores a root layout, an avatar ImageView and three TextViews supplied by the caller.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemProfileBinding {
    public final LinearLayout rootLayout;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView levelText;
    public final TextView tagText;

    public ItemProfileBinding(
        LinearLayout rootLayout,
        ImageView avatarImage,
        TextView nameText,
        TextView idText,
        TextView rankText,
        TextView hintrText
    ) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        // levelText receives the idText argument and tagText the rankText argument; the four
        // TextView parameters match by position.
        this.levelText = idText;
        this.tagText = rankText;
    }
}
