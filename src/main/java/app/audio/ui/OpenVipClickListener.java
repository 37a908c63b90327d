/*
 * Click listener that opens OpenVipActivity from the user center. It passes the source page and an
 * analytics source label to that activity.
 */
package app.audio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordemex.pyzs.activity.OpenVipActivity;

public final class OpenVipClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public OpenVipClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), OpenVipActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("source_page", "mine");
        bundle.putString("analytics_source", "个人中心");
        // Both values travel nested in one Bundle under "key_data" rather than as separate intent
        // extras.
        intent.putExtra("key_data", bundle);
        fragment.startActivity(intent);
    }
}
