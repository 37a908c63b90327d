/*
 * Receives the result of an OSS upload for the voice screen and reports it through the fragment's
 * handler. On success it sends message 500 carrying the public URL, built from the configured OSS
 * base and the object key. On failure it logs the error and sends message 999.
 */
package app.audio.ui;

import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import app.config.AppConfig;

public class UploadCallback implements OSSCompletedCallback {
    public final String objectKey;
    public final VoiceFragment fragment;

    public UploadCallback(VoiceFragment fragment, String objectKey) {
        this.fragment = fragment;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        Log.d(VoiceFragment.TAG, "-----UploadSuccess-----");
        // Plain concatenation with no separator added; e.g. base B and key k/x.mp3 give Bk/x.mp3.
        String woss = AppConfig.ossHttpUrl + objectKey;
        Message msg = Message.obtain();
        msg.what = 500;
        msg.obj = woss;
        fragment.workHandler.sendMessage(msg);
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
        String info = "";
        // 请求异常
        if (clientExcepion != null) {
            // 本地异常，如网络异常等
            clientExcepion.printStackTrace();
            info = clientExcepion.toString();
        }
        if (serviceException != null) {
            // 服务异常
            serviceException.printStackTrace();
            // When both exceptions are present, the service error text is kept because it is
            // assigned last.
            info = serviceException.toString();
        }
        Log.d(VoiceFragment.TAG, "-----onFailure-----" + info);
        fragment.workHandler.sendEmptyMessage(999);
    }
}
