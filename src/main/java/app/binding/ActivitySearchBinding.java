package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * hintText holds the titleText argument and resultText holds subtitleText.
 */
public final class ActivitySearchBinding {
    public final ConstraintLayout rootLayout;
    public final EditText keywordInput;
    public final LinearLayout searchContainer;
    public final IncludeTitleBarBinding titleBar;
    public final TextView hintText;
    public final TextView resultText;

    /**
     * welcomeLayout and recentLayout are accepted but not stored. Reordering the two TextView
     * arguments swaps hintText and resultText.
     */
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
        this.hintText = titleText;
        this.resultText = subtitleText;
    }
}
