/*
 * Starts WeChat authorization from the user info screen, but only while no WeChat account is
 * bound.
 */
package app.listener;

import android.view.View;

import app.util.AppUtils;

import com.lordemex.pyzs.activity.UserInfoActivity;

import app.config.AppConfig;
import app.util.PrefsUtils;

public final class BindWxClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public BindWxClickListener(UserInfoActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.wechatBound) {
            // LoginAgreeClickListener writes "login" under this same key, so the value "bind" here
            // marks this WeChat flow as a bind.
            PrefsUtils.putString(activity.context, "login_or_bind_wx", "bind");
            AppUtils.sendWeChatAuth(activity.context, AppConfig.appId);
        }
    }
}
