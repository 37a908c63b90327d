/*
 * Error callback for WorksFragment requests: it prints the throwable's stack trace and shows a
 * fixed failure toast on the fragment's activity.
 */
package app.audio.ui;

import io.reactivex.functions.Consumer;

public class ErrorToastConsumer implements Consumer {
    public final WorksFragment owner;

    public ErrorToastConsumer(WorksFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
        app.util.ToastUtils.show(owner.getActivity(), "请求失败，请稍后重试");
    }
}
