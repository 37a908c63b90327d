/*
 * Holder for a FrameLayout container, an ImageView, a RecyclerView and two TextViews supplied by
 * the caller.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemImageBinding {
    public final FrameLayout container;
    public final ImageView imageView;
    /**
     * recyclerView shows nothing until the caller sets its adapter and layout manager.
     */
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;

    public ItemImageBinding(
        FrameLayout container,
        ImageView imageView,
        RecyclerView recyclerView,
        TextView titleText,
        TextView subtitleText,
        View accent
    ) {
        this.container = container;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        // titleText and subtitleText share a type and match by position.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
