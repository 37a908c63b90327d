package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.R;

/**
 * The binding for the shared title bar that other bindings embed. It has no root field, so callers
 * must keep their own reference to the root view.
 */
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
     * Looks up every required child of root. If any lookup returns null, it throws a
     * NullPointerException that names the first missing ID, checked in lookup order. root must be
     * a LinearLayout, otherwise the cast below throws a ClassCastException.
     */
    public static IncludeTitleBarBinding bind(View root) {
        ImageView backIcon = root.findViewById(2131231033);
        LinearLayout backContainer = root.findViewById(2131231062);
        LinearLayout moreContainer = root.findViewById(2131231088);
        View divider = root.findViewById(2131231275);
        // The title view comes from the R class of the imported SDK. The other IDs are numeric
        // literals.
        TextView titleText = root.findViewById(R.id.title);
        TextView rightText = root.findViewById(2131231391);
        if (backIcon == null || backContainer == null || moreContainer == null || divider == null || titleText == null || rightText == null) {
            // This chain checks the views in the same order as the lookups above, so the message
            // names the first view that is null.
            String missing = root.getResources().getResourceName(
                backIcon == null ? 2131231033 :
                backContainer == null ? 2131231062 :
                moreContainer == null ? 2131231088 :
                divider == null ? 2131231275 :
                titleText == null ? R.id.title :
                2131231391
            );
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
