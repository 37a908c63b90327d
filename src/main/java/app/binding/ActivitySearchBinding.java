/*
 * Binds one inflated layout's views into final fields. inflate creates the layout detached, finds
 * each child inside the root, binds the included title bar through IncludeTitleBarBinding.bind,
 * and passes the results to the constructor by position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordemex.pyzs.R;

public final class ActivitySearchBinding {
    public final ConstraintLayout rootLayout;
    public final EditText keywordInput;
    public final LinearLayout searchContainer;
    public final IncludeTitleBarBinding titleBar;
    public final TextView hintText;
    public final TextView resultText;

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_user_info, null, false);
        // Several parameters share a type, so the three LinearLayouts and the two TextViews match
        // only by position; swapping two ids compiles but binds the wrong views. A title bar
        // missing any required view makes bind throw NullPointerException here.
        return new ActivitySearchBinding((ConstraintLayout) root, root.findViewById(R.id.et_user_nickname),
            root.findViewById(R.id.ll_user_phone), root.findViewById(R.id.ll_user_nickname),
            IncludeTitleBarBinding.bind(root.findViewById(R.id.include_title_user)), root.findViewById(R.id.ll_user_wechat),
            root.findViewById(R.id.tv_user_phone), root.findViewById(R.id.tv_user_wechat));
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public ActivitySearchBinding(
        ConstraintLayout rootLayout,
        EditText keywordInput,
        LinearLayout searchContainer,
        LinearLayout welcomeLayout,
        IncludeTitleBarBinding titleBar,
        LinearLayout recentLayout,
        TextView titleText,
        TextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.keywordInput = keywordInput;
        this.searchContainer = searchContainer;
        this.titleBar = titleBar;
        // hintText and resultText take the titleText and subtitleText arguments, in that order.
        this.hintText = titleText;
        this.resultText = subtitleText;
    }
}
