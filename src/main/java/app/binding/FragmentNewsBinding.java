package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the root, list container, title bar and both lists. bannerImage, headerLayout and
 * emptyNews are accepted but not stored.
 */
public final class FragmentNewsBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout listContainer;
    public final IncludeTitleBarBinding titleBar;
    public final RecyclerView listView;
    public final RecyclerView gridView;

    /**
     * listView and gridView are both RecyclerViews, so swapping these arguments still compiles but
     * exchanges the two lists.
     */
    public FragmentNewsBinding(
        LinearLayout rootLayout,
        ImageView bannerImage,
        LinearLayout headerLayout,
        LinearLayout listContainer,
        IncludeTitleBarBinding titleBar,
        RecyclerView listView,
        RecyclerView gridView,
        TextView emptyNews
    ) {
        this.rootLayout = rootLayout;
        this.listContainer = listContainer;
        this.titleBar = titleBar;
        this.listView = listView;
        this.gridView = gridView;
    }
}
