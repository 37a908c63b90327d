/*
 * Opens ServiceSmartActivity through the fragment's startTargetActivity helper, passing only the
 * activity class.
 */
package app.audio.ui;

import android.view.View;

import com.lordemex.pyzs.activity.ServiceSmartActivity;

/**
 * 联系客服按钮点击事件监听器
 */
public final class OpenServiceClick implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public OpenServiceClick(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startTargetActivity(ServiceSmartActivity.class);
    }
}
