/*
 * Stores a root layout and four TextViews supplied by the caller.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemStatsBinding {
    public final LinearLayout rootLayout;
    public final TextView countText;
    public final TextView likeText;
    public final TextView shareText;
    public final TextView commentText;

    /**
     * The TextViews share a type and bind by position, so countText, likeText, shareText and
     * commentText must come in that order.
     */
    public ItemStatsBinding(
        LinearLayout rootLayout,
        TextView countText,
        TextView likeText,
        TextView shareText,
        TextView commentText
    ) {
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.likeText = likeText;
        this.shareText = shareText;
        this.commentText = commentText;
    }
}
