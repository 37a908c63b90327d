/*
 * Click handler that closes the web view activity through its finishActivity method, regardless of
 * the clicked view.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.WebViewActivity;

public final class WebViewClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finishActivity();
    }
}
