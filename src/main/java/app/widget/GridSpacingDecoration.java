package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around each item of a list or grid: half the horizontal space on either side, the vertical
 * space below.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontal;
    public final int vertical;

    public GridSpacingDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Odd horizontal values lose a pixel: 5 gives 2 on each side. No space is added above any
        // item, the first row included.
        outRect.set(horizontal / 2, 0, horizontal / 2, vertical);
    }
}
