/*
 * Binds the views of an included title bar. bind looks up six views under the given root and
 * throws if any is absent; otherwise it builds the binding with the root cast to LinearLayout.
 * Several bindings here call bind on an include's view from their inflate methods.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.pyzs.R;

public final class IncludeTitleBarBinding {
    public final LinearLayout backContainer;
    public final LinearLayout moreContainer;
    public final View divider;
    public final TextView titleText;
    public final TextView rightText;

    public IncludeTitleBarBinding(
        LinearLayout rootLayout,
        ImageView backIcon,
        LinearLayout backContainer,
        LinearLayout titleLayout,
        LinearLayout moreContainer,
        View divider,
        TextView titleText,
        TextView rightText
    ) {
        this.backContainer = backContainer;
        this.moreContainer = moreContainer;
        this.divider = divider;
        this.titleText = titleText;
        this.rightText = rightText;
    }

    /**
     * A null root throws NullPointerException at the first lookup. A root that is not a
     * LinearLayout throws ClassCastException after all checks pass.
     */
    public static IncludeTitleBarBinding bind(View root) {
        ImageView backIcon = root.findViewById(R.id.iv_title_back);
        LinearLayout backContainer = root.findViewById(R.id.ll_title_back);
        LinearLayout moreContainer = root.findViewById(R.id.ll_title_more);
        View divider = root.findViewById(R.id.view_title_status_bar);
        TextView titleText = root.findViewById(R.id.title);
        TextView rightText = root.findViewById(R.id.tv_title_right);
        if (backIcon == null || backContainer == null || moreContainer == null || divider == null || titleText == null || rightText == null) {
            // The chained conditionals name only the first missing view in checking order. For
            // example, if backContainer and titleText are both absent, the message names
            // ll_title_back, in the package:type/name form that getResourceName returns.
            String missing = root.getResources().getResourceName(
                backIcon == null ? R.id.iv_title_back :
                backContainer == null ? R.id.ll_title_back :
                moreContainer == null ? R.id.ll_title_more :
                divider == null ? R.id.view_title_status_bar :
                titleText == null ? R.id.title :
                R.id.tv_title_right
            );
            // Failing here with the id name exposes a broken layout at bind time instead of as a
            // later null field.
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // the root view also serves as the title layout
        return new IncludeTitleBarBinding(
            (LinearLayout) root,
            backIcon,
            backContainer,
            (LinearLayout) root,
            moreContainer,
            divider,
            titleText,
            rightText
        );
    }
}
