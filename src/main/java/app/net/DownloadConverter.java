/*
 * RxJava mapping step that writes a response body's byte stream to the file path given at
 * construction, returning whatever FileUtils.writeStreamToFile returns.
 */
package app.net;

import app.util.FileUtils;

import okhttp3.ResponseBody;

public final class DownloadConverter implements io.reactivex.functions.Function {
    public final String filePath;

    @Override
    public final Object apply(Object obj) {
        ResponseBody body = (ResponseBody) obj;
        return FileUtils.writeStreamToFile(body.byteStream(), filePath);
    }

    public DownloadConverter(String filePath) {
        this.filePath = filePath;
    }
}
