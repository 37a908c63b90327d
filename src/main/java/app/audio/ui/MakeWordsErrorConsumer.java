/*
 * Error handler for the make-works request. The emitted object is cast to Throwable, its stack
 * trace is printed, and a generic retry toast is shown.
 */
package app.audio.ui;

import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * 请求失败回调
 */
public class MakeWordsErrorConsumer implements Consumer<Object> {
    public final VoiceFragment fragment;

    public MakeWordsErrorConsumer(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
        ToastUtils.showToast(fragment.getActivity(), "用户制作作品异常，请稍后重试");
    }
}
