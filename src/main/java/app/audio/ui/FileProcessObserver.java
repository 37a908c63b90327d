/*
 * Receives a Boolean result for a VoiceFragment processing step and picks the next step from
 * action. For "fd", a true value marks the named segment as downloaded and walks contentList in
 * order. Any segment without a name gets one, and synthesis starts for the first segment not yet
 * downloaded. Once every segment is downloaded, the segments are concatenated. Any other action
 * re-encodes originPath into mixPath with FFmpeg behind a cancelable progress dialog. A false
 * value or an error sends message 400 to workHandler. The subscription handle is stored in the
 * fragment's pendingDisposable.
 */
package app.audio.ui;

import android.text.TextUtils;

import app.ui.dialog.ProgressDialog;
import com.lordemex.pyzs.bean.ContentModel;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


/**
 * 加工
 */
public class FileProcessObserver implements Observer {
    public final VoiceFragment owner;
    public final String action;
    public final String fileName;

    public FileProcessObserver(VoiceFragment fragment, String action, String fileName) {
        this.owner = fragment;
        this.action = action;
        this.fileName = fileName;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        owner.pendingDisposable = disposable;
    }

    @Override
    public void onComplete() {
        // Only the "zt" action dismisses the fragment's progress when the stream completes.
        if ("zt".equals(action)) {
            owner.dismissProgress();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        owner.workHandler.sendEmptyMessage(400);
    }

    @Override
    public void onNext(Object o) {
        if ((Boolean) o) {
            if ("fd".equals(action)) {
                for (ContentModel model : owner.contentList) {
                    if (fileName.equals(model.getFileName())) {
                        model.setDownload(true);
                    }
                }
                // done counts the downloaded segments ahead of the first undownloaded one. The
                // loop breaks after starting synthesis, so at most one synthesis starts per
                // result. For example, with three segments of which the first two are downloaded,
                // done is 2 and the third is synthesized.
                int done = 0;
                String md5;
                for (ContentModel model : owner.contentList) {
                    String text = model.getFileText().trim();
                    md5 = owner.segmentName(text);
                    // An unnamed segment takes the segmentName of its trimmed text, which is the
                    // same value passed to synthesizeSegment.
                    if (TextUtils.isEmpty(model.getFileName())) {
                        model.setFileName(md5);
                    }

                    if (!model.isDownload()) {
                        owner.synthesizeSegment(text, md5);
                        break;
                    }
                    done++;
                }
                owner.segmentDone = done;
                owner.workHandler.sendEmptyMessage(300);
                // Equality holds only if the loop never broke, meaning every segment is
                // downloaded.
                if (done == owner.contentList.size()) {
                    owner.concatSegments();
                }
            } else {
                String sourcePath = owner.originPath;
                String outputPath = owner.mixPath;
                // 显示进度弹窗
                ProgressDialog progressDialog = new ProgressDialog(owner.activity);
                progressDialog.message = "提升音质中...";
                progressDialog.show();

                // 以128k码率、44100采样率重新编码
                RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
                cmdlist.append("-i");
                cmdlist.append(sourcePath);
                cmdlist.append("-ab");
                cmdlist.append("128k");
                cmdlist.append("-ar");
                cmdlist.append("44100");
                cmdlist.append("-y");
                cmdlist.append(outputPath);
                String[] cmd = cmdlist.build();
                // The cancel listener is attached after subscribing, so cancelling the dialog
                // stops this FFmpeg run.
                RxFFmpegInvoke.getInstance().runCommandRxJava(cmd).subscribe(new Mp3ConvertSubscriber(owner, progressDialog, outputPath));
                progressDialog.setOnCancelListener(ConvertDialogCancelListener.INSTANCE);
            }
        } else {
            owner.workHandler.sendEmptyMessage(400);
        }
    }
}
