/*
 * RxJava error handler for the login request. It prints the stack trace, shows a retry-later toast
 * and hides the loading indicator.
 */
package app.listener;

import com.lordemex.pyzs.activity.LoginActivity;

import app.util.ToastUtils;
import io.reactivex.functions.Consumer;

public class LoginErrorConsumer implements Consumer {
    public final LoginActivity activity;

    public LoginErrorConsumer(LoginActivity a) {
        this.activity = a;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
        ToastUtils.show(activity, "登录异常，请稍后重试");
        activity.dismissLoading();
    }
}
