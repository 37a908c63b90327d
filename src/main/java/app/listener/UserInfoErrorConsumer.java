package app.listener;

import com.lordemex.pyzs.activity.UserInfoActivity;

import app.util.PrefsUtils;
import app.util.ToastUtils;
import io.reactivex.functions.Consumer;

/**
 * Error handler for the user-info update stream; logs the failure, tells the user, and always
 * clears the loading indicator.
 */
public class UserInfoErrorConsumer implements Consumer {
    public final UserInfoActivity activity;

    public UserInfoErrorConsumer(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
        // The saved nickname stands again, so the same edit can be sent once more.
        activity.nickname = PrefsUtils.getUserInfo(activity.context).getNickname();
        ToastUtils.showToast(activity, "信息更新异常，请稍后重新");
        activity.dismissLoading();
    }
}
