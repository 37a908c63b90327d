/*
 * RxJava error consumer for a works-fragment download. It prints the stack trace, closes the
 * progress dialog and shows a download-failed toast, and makes no retry.
 */
package app.audio.ui;

import app.util.ToastUtils;
import io.reactivex.functions.Consumer;

public class DownloadErrorConsumer implements Consumer<Throwable> {

    public final WorksFragment fragment;

    public DownloadErrorConsumer(WorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        fragment.dismissProgressDialog();
        ToastUtils.show(fragment.getActivity(), "下载文件失败");
    }
}
