/*
 * Binds one layout's container, included title bar and two RecyclerViews. inflate creates the
 * layout detached, looks each view up inside the root and hands them to the constructor by
 * position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.lordemex.pyzs.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentNewsBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout listContainer;
    public final IncludeTitleBarBinding titleBar;
    public final RecyclerView listView;
    public final RecyclerView gridView;

    public static FragmentNewsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_speaker, null, false);
        // By position, the ll_speaker_loading view fills listContainer, rv_speakers fills listView
        // and rv_speaker_tabs fills gridView. The two RecyclerViews share a type, so swapping
        // their ids compiles silently.
        return new FragmentNewsBinding((LinearLayout) root, null, null, root.findViewById(R.id.ll_speaker_loading),
            IncludeTitleBarBinding.bind(root.findViewById(R.id.include_title_speaker)), root.findViewById(R.id.rv_speakers),
            root.findViewById(R.id.rv_speaker_tabs), null);
    }

    /**
     * The root is detached, so the caller must attach it.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }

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
