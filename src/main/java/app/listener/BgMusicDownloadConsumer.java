/*
 * Handles the Boolean result of a background-music download for BgMusicActivity. True hands the
 * result back through returnResult and false shows a failure toast; either way the loading
 * indicator is dismissed.
 */
package app.listener;

import app.util.ToastUtils;

import com.lordemex.pyzs.activity.BgMusicActivity;

public class BgMusicDownloadConsumer implements io.reactivex.functions.Consumer {
    public final BgMusicActivity activity;
    public final String musicPath;
    public final String musicType;

    public BgMusicDownloadConsumer(BgMusicActivity bgMusicActivity, String musicPath, String musicType) {
        this.activity = bgMusicActivity;
        this.musicPath = musicPath;
        this.musicType = musicType;
    }

    @Override
    public void accept(Object obj) throws Exception {
        if (((Boolean) obj).booleanValue()) {
            // musicPath and musicType were fixed when this consumer was built, while bgMusicPath
            // is read from the activity at the moment of the call.
            this.activity.returnResult(this.musicPath, this.activity.bgMusicPath, this.musicType);
        } else {
            ToastUtils.showToast(this.activity, "下载文件失败");
        }
        this.activity.dismissLoading();
    }
}
