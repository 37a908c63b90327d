/*
 * Saves a new nickname from the user info screen. Empty or unchanged input is rejected with a
 * toast. Otherwise the nickname goes to updateUserInfo on an IO thread with the other profile
 * fields blank. The parsed result goes to UserInfoResponseConsumer on the main thread, and
 * failures go to UserInfoErrorConsumer.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.lordemex.pyzs.activity.UserInfoActivity;

import java.util.HashMap;

import app.net.RetrofitProvider;
import app.net.ServiceResponseParser;
import app.util.ToastUtils;

public final class NicknameClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public NicknameClickListener(UserInfoActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        String nickname = activity.model.keywordInput.getText().toString();
        // An empty field, or a value equal to the current nickname, stops here before any state
        // change or request.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.show(activity, "请输入用户名");
            return;
        } else if (nickname.equals(activity.nickname)) {
            ToastUtils.show(activity, "您未修改用户名");
            return;
        }
        // The activity's nickname is updated before the request; a failed request puts the saved
        // one back.
        activity.nickname = nickname;
        activity.showLoading(true);
        // Only nickname carries data; avatar, pass, alipayid and parentid are sent as empty
        // strings.
        HashMap params = new HashMap();
        params.put("nickname", activity.nickname);
        params.put("avatar", "");
        params.put("pass", "");
        params.put("alipayid", "");
        params.put("parentid", "");
        activity.disposable = RetrofitProvider.getApiService()
            .updateUserInfo(params)
            .map(ServiceResponseParser.INSTANCE)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new UserInfoResponseConsumer(activity), new UserInfoErrorConsumer(activity),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }
}
