/*
 * Handles the login API response for LoginActivity. Success requires rc "0" and a present model.
 * It then stores the user info and user rich objects as JSON together with uid and did, opens the
 * screen that asked for login if there is one, closes the login screen and posts an
 * UpdateUserInfoEvent. Both outcomes end by dismissing the loading indicator.
 */
package app.listener;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.lordemex.pyzs.activity.LoginActivity;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.LoginResponse;
import com.lordemex.pyzs.event.UpdateUserInfoEvent;

import org.greenrobot.eventbus.EventBus;

public class LoginResponseConsumer implements io.reactivex.functions.Consumer {
    public final LoginActivity activity;

    public LoginResponseConsumer(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        BaseResponse baseResponse = (BaseResponse) obj;
        // Any other rc, or a null model, counts as failure and shows a single toast.
        if (!"0".equals(baseResponse.getRc()) || baseResponse.getModel() == null) {
            ToastUtils.showToast(this.activity, "登录失败，请稍后重试");
        } else {
            LoginResponse loginResponse = (LoginResponse) baseResponse.getModel();
            String userInfoJson = new Gson().toJson(loginResponse.getUserinfo());
            String userRichJson = new Gson().toJson(loginResponse.getUserrich());
            String uid = loginResponse.getUserinfo().getUid();
            String did = loginResponse.getUserinfo().getDid();
            // Each value is written only when non-empty, so an empty uid or did leaves the
            // previously stored value in place.
            if (!TextUtils.isEmpty(userInfoJson)) {
                PrefsUtils.putString(this.activity.context, "user_info", userInfoJson);
            }
            if (!TextUtils.isEmpty(userRichJson)) {
                PrefsUtils.putString(this.activity.context, "user_rich", userRichJson);
            }
            if (!TextUtils.isEmpty(uid)) {
                PrefsUtils.putString(this.activity.context, "uid", uid);
            }
            if (!TextUtils.isEmpty(did)) {
                PrefsUtils.putString(this.activity.context, "did", did);
            }
            if (!TextUtils.isEmpty(this.activity.className)) {
                // The target is skipped with a toast only when className contains OpenVipActivity
                // and the user already has a valid SVIP or VIP; any other non-empty className is
                // started. For example, OpenVipActivity with isValidVip true shows the toast.
                if (!this.activity.className.contains("OpenVipActivity") || (!PrefsUtils.isValidSvip(this.activity.context) && !PrefsUtils.isValidVip(this.activity.context))) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(this.activity.context, this.activity.className));
                    // The routing keys are removed before the remaining extras are forwarded under
                    // key_data.
                    this.activity.extras.remove("key_class_name");
                    this.activity.extras.remove("key_class_type");
                    intent.putExtra("key_data", this.activity.extras);
                    this.activity.startActivity(intent);
                } else {
                    ToastUtils.showToast(this.activity, "您已是vip会员");
                }
            }
            // The login screen is finished before the event is posted; dismissLoading runs here
            // because the return skips the call after the if-else.
            this.activity.finishActivity();
            EventBus.getDefault().post(new UpdateUserInfoEvent(true));
            this.activity.dismissLoading();
            return;
        }
        this.activity.dismissLoading();
    }
}
