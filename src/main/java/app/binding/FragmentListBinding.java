/*
 * Binds a list layout. inflate creates it detached, binds the included title bar, finds a
 * RecyclerView and a SmartRefreshLayout pull-to-refresh container inside the root, and passes them
 * to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.lordemex.pyzs.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentListBinding {
    public final LinearLayout rootLayout;
    public final IncludeTitleBarBinding titleBar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public static FragmentListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_works, null, false);
        // A root that is not a LinearLayout throws ClassCastException, and a broken title bar
        // include makes bind throw NullPointerException. A missing list or refresh id leaves that
        // field null.
        return new FragmentListBinding((LinearLayout) root, null, IncludeTitleBarBinding.bind(root.findViewById(R.id.include_title_works)),
            root.findViewById(R.id.rv_works), root.findViewById(R.id.refresh_works), null, null);
    }

    /**
     * Returns the detached root for the caller to attach.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public FragmentListBinding(
        LinearLayout rootLayout,
        LinearLayout backLink,
        IncludeTitleBarBinding titleBar,
        RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout,
        TextView backText,
        TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
