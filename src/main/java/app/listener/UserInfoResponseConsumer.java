/*
 * RxJava callback for a nickname change that treats rc "0" as success. It keeps the stored user
 * info and activity.nickname in line with what the server accepted, and hides loading on both
 * paths.
 */
package app.listener;

import android.text.TextUtils;

import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.lordemex.pyzs.activity.UserInfoActivity;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.LoginResponse;

import io.reactivex.functions.Consumer;

/**
 * On success stores the new nickname with the user's info and says so; otherwise shows the
 * server's message.
 */
public class UserInfoResponseConsumer implements Consumer {
    public final UserInfoActivity activity;

    public UserInfoResponseConsumer(UserInfoActivity a) {
        this.activity = a;
    }

    @Override
    public void accept(Object obj) throws Exception {
        BaseResponse baseResponse = (BaseResponse) obj;
        if ("0".equals(baseResponse.getRc())) {
            // Re-reads the saved user info, changes only its nickname, and writes the whole object
            // back as JSON under "user_info".
            LoginResponse.UserInfoBean userInfo = PrefsUtils.getUserInfo(activity.context);
            userInfo.setNickname(activity.nickname);
            PrefsUtils.putString(activity.context, "user_info", new Gson().toJson(userInfo));
            ToastUtils.show(activity, "修改成功");
        } else {
            // On failure, activity.nickname is reset to the stored name, dropping the rejected
            // value.
            activity.nickname = PrefsUtils.getUserInfo(activity.context).getNickname();
            if (!TextUtils.isEmpty(baseResponse.getRd())) {
                ToastUtils.show(activity, baseResponse.getRd());
            }
        }
        activity.dismissLoading();
    }
}
