/*
 * Click handler for the About screen that opens the privacy policy page, titled 隐私政策, in
 * WebViewActivity whatever view was clicked.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.AboutActivity;
import com.lordemex.pyzs.activity.WebViewActivity;

public final class AboutSubtitleListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutSubtitleListener(AboutActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        WebViewActivity.start(activity, "http://www.app.example/privacy.html", "隐私政策");
    }
}
