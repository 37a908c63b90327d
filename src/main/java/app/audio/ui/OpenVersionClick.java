/*
 * Opens VersionActivity through the fragment's startTargetActivity helper, with no extra data.
 */
package app.audio.ui;

import android.view.View;

import com.lordemex.pyzs.activity.VersionActivity;

/**
 * 版本介绍按钮点击事件监听器
 */
public final class OpenVersionClick implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public OpenVersionClick(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startTargetActivity(VersionActivity.class);
    }
}
