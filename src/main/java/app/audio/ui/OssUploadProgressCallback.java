/*
 * Logs the current and total byte counts of each progress report from a multipart OSS upload,
 * under VoiceFragment's log tag. For example, halfway through a 1 MiB file it logs currentSize:
 * 524288 totalSize: 1048576.
 */
package app.audio.ui;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;

/**
 * 上传进度回调：输出上传进度日志
 */
public class OssUploadProgressCallback implements OSSProgressCallback<MultipartUploadRequest> {

    public OssUploadProgressCallback(VoiceFragment fragment) {}

    @Override
    public void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
        Log.d(VoiceFragment.TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
    }
}
