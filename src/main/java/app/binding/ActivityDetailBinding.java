/*
 * Collects one inflated layout's views into final fields, so callers reach them without repeated
 * lookups. The static inflate creates the layout detached. It searches the root for the button,
 * progress bar and status text, builds a nested ItemFooterBinding from views inside the bar, and
 * passes everything to the constructor by position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.lordemex.pyzs.R;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ActivityDetailBinding {
    public final LinearLayout rootLayout;
    public final Button actionButton;
    public final ImageView coverImage;
    public final ProgressBar progressBar;
    public final ItemFooterBinding titleBar;
    public final TextView statusText;

    public static ActivityDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, so the caller
        // must attach getRoot() itself.
        View root = inflater.inflate(R.layout.activity_update, null, false);
        View bar = root.findViewById(R.id.ll_update_bar);
        // These lookups search only inside the bar view, and the bar itself serves as the footer's
        // root.
        ItemFooterBinding titleBar = new ItemFooterBinding((LinearLayout) bar, null, null, bar.findViewById(R.id.view_update_status_bar), bar.findViewById(R.id.tv_update_title), null);
        return new ActivityDetailBinding((LinearLayout) root, root.findViewById(R.id.btn_update), null, root.findViewById(R.id.iv_update_info),
            root.findViewById(R.id.pb_update), titleBar, root.findViewById(R.id.tv_update_status), null);
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public ActivityDetailBinding(
        LinearLayout rootLayout,
        Button actionButton,
        ImageView coverImage,
        ImageView iconImage,
        ProgressBar progressBar,
        ItemFooterBinding titleBar,
        TextView statusText,
        TextView contentText
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.coverImage = iconImage;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.statusText = statusText;
    }
}
