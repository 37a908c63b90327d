/*
 * Holder whose final fields keep the root, two LinearLayouts and two RecyclerViews passed in by
 * its caller; it inflates and looks up nothing itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentFeedBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView gridView;

    public FragmentFeedBinding(
        LinearLayout rootLayout,
        ImageView bannerImage,
        LinearLayout headerLayout,
        LinearLayout footerLayout,
        RecyclerView recyclerView,
        RecyclerView gridView,
        TextView emptyText,
        View hintLay
    ) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        // recyclerView and gridView share a type, so the caller must pass them in this order or
        // each list lands in the other's field.
        this.recyclerView = recyclerView;
        this.gridView = gridView;
    }
}
