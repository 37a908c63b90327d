/*
 * Opens OpenVipActivity with a Bundle stored under the key key_data that records the user center
 * as the source. In that bundle, source_page is "mine" and analytics_source holds the page's
 * display name.
 */
package app.audio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordemex.pyzs.activity.OpenVipActivity;

/**
 * 开通会员按钮点击事件监听器
 */
public final class OpenVipClick implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public OpenVipClick(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), OpenVipActivity.class);
        Bundle data = new Bundle();
        data.putString("source_page", "mine");
        data.putString("analytics_source", "个人中心");
        intent.putExtra("key_data", data);
        fragment.startActivity(intent);
    }
}
