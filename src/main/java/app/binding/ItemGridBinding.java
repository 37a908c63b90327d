/*
 * Stores a container, four LinearLayout rows and a label TextView passed in by the caller.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemGridBinding {
    public final FrameLayout container;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final TextView label;

    /**
     * The four LinearLayouts fill firstRow through fourthRow in argument order, and label takes
     * iconText, the first TextView. Because the types repeat, a reordered call compiles but swaps
     * views.
     */
    public ItemGridBinding(
        FrameLayout container,
        LinearLayout pressBackground,
        LinearLayout pressedBackground,
        LinearLayout pressedRow,
        LinearLayout selectedView,
        TextView iconText,
        TextView labelText
    ) {
        this.container = container;
        this.firstRow = pressBackground;
        this.secondRow = pressedBackground;
        this.thirdRow = pressedRow;
        this.fourthRow = selectedView;
        this.label = iconText;
    }
}
