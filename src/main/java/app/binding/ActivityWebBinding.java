/*
 * Stores five views supplied by the caller in final fields, with no inflation, lookup or null
 * checks of its own.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lordemex.pyzs.weight.CustomWebView;

public final class ActivityWebBinding {
    public final LinearLayout rootLayout;
    public final FrameLayout progressContainer;
    public final ProgressBar progressBar;
    /**
     * A nested binding rather than a view, so the bar's children are reached through its fields.
     */
    public final IncludeTitleBarBinding titleBar;
    public final CustomWebView webView;

    public ActivityWebBinding(
        LinearLayout rootLayout,
        FrameLayout loadingLayout,
        ProgressBar progressBar,
        IncludeTitleBarBinding titleBar,
        CustomWebView webView
    ) {
        this.rootLayout = rootLayout;
        // Filled from the loadingLayout argument.
        this.progressContainer = loadingLayout;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
