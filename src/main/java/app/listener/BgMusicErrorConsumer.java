/*
 * Error handler for the background-music download stream: it prints the stack trace, shows a
 * failure toast and dismisses the loading indicator.
 */
package app.listener;

import app.util.ToastUtils;

import com.lordemex.pyzs.activity.BgMusicActivity;

public class BgMusicErrorConsumer implements io.reactivex.functions.Consumer {
    public final BgMusicActivity activity;

    public BgMusicErrorConsumer(BgMusicActivity bgMusicActivity) {
        this.activity = bgMusicActivity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
        ToastUtils.showToast(this.activity, "下载背景音乐异常");
        this.activity.dismissLoading();
    }
}
