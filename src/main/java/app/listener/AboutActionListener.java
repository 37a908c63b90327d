/*
 * Click handler for the About screen that opens the user agreement page, titled 用户协议, in
 * WebViewActivity whatever view was clicked.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.AboutActivity;
import com.lordemex.pyzs.activity.WebViewActivity;

public final class AboutActionListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutActionListener(AboutActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        WebViewActivity.start(activity, "http://www.app.example/agreement.html", "用户协议");
    }
}
