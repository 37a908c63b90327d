package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * titleBar here is an ItemFooterBinding, not the shared title bar binding.
 */
public final class ActivityDetailBinding {
    public final LinearLayout rootLayout;
    public final Button actionButton;
    public final ImageView coverImage;
    public final ProgressBar progressBar;
    public final ItemFooterBinding titleBar;
    public final TextView statusText;

    /**
     * coverImage is filled from iconImage, so the coverImage argument and contentText are both
     * discarded.
     */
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
        // Swapping the two ImageView arguments changes which view coverImage refers to.
        this.coverImage = iconImage;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.statusText = statusText;
    }
}
