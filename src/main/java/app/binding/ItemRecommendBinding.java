/*
 * Holds a root, two LinearLayouts, an included title bar binding and two RecyclerViews supplied by
 * the caller, each in a final field.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemRecommendBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final IncludeTitleBarBinding titleBar;
    public final RecyclerView firstList;
    public final RecyclerView secondList;

    public ItemRecommendBinding(
        LinearLayout rootLayout,
        ImageView badgeIcon,
        LinearLayout contentLayout,
        LinearLayout footerLayout,
        IncludeTitleBarBinding titleBar,
        RecyclerView leftColumn,
        RecyclerView rightColumn,
        TextView contentText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleBar = titleBar;
        // firstList takes leftColumn and secondList takes rightColumn. Each needs its own adapter
        // and layout manager from the caller before it shows items.
        this.firstList = leftColumn;
        this.secondList = rightColumn;
    }
}
