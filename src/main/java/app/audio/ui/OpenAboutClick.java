/*
 * Opens AboutActivity with a plain Intent built from the fragment's activity and started through
 * the fragment. No extras are passed.
 */
package app.audio.ui;

import android.content.Intent;
import android.view.View;

import com.lordemex.pyzs.activity.AboutActivity;

/**
 * 关于我们按钮点击事件监听器
 */
public final class OpenAboutClick implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public OpenAboutClick(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), AboutActivity.class));
    }
}
