/*
 * Keeps a divider view and a footer TextView from its caller; ActivityDetailBinding.inflate builds
 * one from views found inside its bar.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemFooterBinding {
    public final View divider;
    public final TextView footerText;

    public ItemFooterBinding(LinearLayout rootLayout, LinearLayout imageLayout, LinearLayout contentLayout, View divider, TextView footerText, TextView imageText) {
        this.divider = divider;
        this.footerText = footerText;
    }
}
