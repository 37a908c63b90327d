/*
 * Stores views supplied by its caller in eleven final fields, among them an included title bar
 * binding and two RecyclerViews. It performs no inflation or lookups of its own.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentMineBinding {
    public final LinearLayout rootLayout;
    public final ImageView avatarImage;
    public final ImageView settingsImage;
    public final LinearLayout headerLayout;
    public final IncludeTitleBarBinding titleBar;
    public final LinearLayout contentLayout;
    public final RecyclerView orderList;
    public final RecyclerView serviceList;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView balanceText;

    /**
     * Arguments bind purely by position, and many share a type: four ImageViews and twelve
     * TextViews. A call with two of them swapped still compiles but puts the wrong view in a
     * field, and nothing is checked for null.
     */
    public FragmentMineBinding(
        LinearLayout rootLayout,
        ImageView backIcon,
        ImageView avatarImage,
        ImageView arrowIcon,
        ImageView settingsImage,
        LinearLayout headerLayout,
        IncludeTitleBarBinding titleBar,
        LinearLayout contentLayout,
        RecyclerView orderList,
        RecyclerView serviceList,
        TextView emptyOrderText,
        TextView nameText,
        TextView idText,
        TextView rankText,
        TextView orderTitle,
        TextView orderArrow,
        TextView orderHint,
        TextView serviceTitleText,
        TextView serviceArrow,
        TextView balanceText,
        TextView rechargeText,
        TextView balanceLabelText
    ) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.settingsImage = settingsImage;
        this.headerLayout = headerLayout;
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        // Each list needs its own adapter and layout manager from the caller.
        this.orderList = orderList;
        this.serviceList = serviceList;
        this.nameText = nameText;
        this.phoneText = serviceTitleText;
        this.balanceText = balanceText;
    }
}
