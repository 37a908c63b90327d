/*
 * Handles the Boolean outcome of a works-fragment download. On true it registers the saved audio
 * file with the media scanner when that file exists. For the MP3 format it then shares the file or
 * reports where it was saved, depending on the selected index, and any other format goes on to
 * video export. On false it shows a failure toast. The progress dialog is dismissed after either
 * branch.
 */
package app.audio.ui;

import app.util.AppUtils;

import app.ui.dialog.ConfirmDialog;
import app.util.FileUtils;
import app.util.ToastUtils;
import io.reactivex.functions.Consumer;

public class DownloadResultConsumer implements Consumer<Boolean> {

    public final WorksFragment fragment;

    public DownloadResultConsumer(WorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean result) throws Exception {
        if (result) {
            if (FileUtils.fileExists(fragment.audioPath)) {
                FileUtils.scanMedia(fragment.getContext(), fragment.audioPath);
            }
            // Indexes 0 and 2 hand the MP3 path to shareFile with that same index. Any other index
            // shows a saved-location dialog.
            if (fragment.selectedIndex == 0) {
                if ("MP3".equals(fragment.exportFormat)) {
                    AppUtils.shareFile(fragment.getContext(), fragment.audioPath, true, 0);
                } else {
                    fragment.exportVideo();
                }
            } else if (fragment.selectedIndex == 2) {
                if ("MP3".equals(fragment.exportFormat)) {
                    AppUtils.shareFile(fragment.getContext(), fragment.audioPath, true, 2);
                } else {
                    fragment.exportVideo();
                }
            } else {
                if ("MP3".equals(fragment.exportFormat)) {
                    ConfirmDialog dialog = new ConfirmDialog(fragment.activity);
                    dialog.title = "下载MP3文件成功";
                    // The shown location appends the work name and a .mp3 suffix, so a workName of
                    // "demo" gives .../audio_mp3/demo.mp3.
                    dialog.content = "手机存储/0_audio_pyzs/audio_mp3/" + fragment.workName + ".mp3";
                    dialog.show();
                } else {
                    fragment.exportVideo();
                }
            }
        } else {
            ToastUtils.show(fragment.getActivity(), "下载文件失败");
        }
        fragment.dismissProgressDialog();
    }
}
