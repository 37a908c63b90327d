/*
 * Follows an RxFFmpeg job that writes an MP4 for the works fragment and drives a progress dialog.
 * On finish it dismisses the dialog, registers the file with the media scanner if it exists, then
 * shares it or shows where it was saved, chosen by the fragment's selected index. Cancel and error
 * each dismiss the dialog and show a toast, and neither removes the file.
 */
package app.audio.ui;

import app.util.AppUtils;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ProgressDialog;
import app.util.FileUtils;
import app.util.ToastUtils;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

public class Mp4DownloadSubscriber extends RxFFmpegSubscriber {

    public final WorksFragment fragment;
    public final ProgressDialog dialog;
    public final String filePath;

    public Mp4DownloadSubscriber(WorksFragment fragment, ProgressDialog dialog, String filePath) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.filePath = filePath;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        if (FileUtils.fileExists(filePath)) {
            FileUtils.scanMedia(fragment.getContext(), filePath);
        }
        // Indexes 0 and 2 pass the path to shareFile with false and that index. Any other index
        // shows the saved-location dialog instead.
        if (fragment.selectedIndex == 0) {
            AppUtils.shareFile(fragment.getContext(), filePath, false, 0);
        } else if (fragment.selectedIndex == 2) {
            AppUtils.shareFile(fragment.getContext(), filePath, false, 2);
        } else {
            // This local dialog shadows the progress dialog field, which was already dismissed at
            // the top of onFinish.
            ConfirmDialog dialog = new ConfirmDialog(fragment.activity);
            dialog.title = "下载MP4文件成功";
            dialog.content = "手机存储/0_audio_pyzs/video_mp4/" + fragment.workName + ".mp4";
            dialog.show();
        }
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        // Progress outside 0 to 100, such as -1 or 150, is shown as a fixed 70.
        if (progress >= 0 && progress <= 100) {
            dialog.setProgress(progress);
        } else {
            dialog.setProgress(70);
        }
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        ToastUtils.show(fragment.getActivity(), "已取消下载MP4文件");
    }

    @Override
    public void onError(String message) {
        dialog.dismiss();
        fragment.showToast("下载MP4文件出错：" + message);
    }
}
