/*
 * Writes a downloaded response body to the file path given at construction and returns the result
 * of FileUtils.writeStreamToFile; ApiRequests.downloadFile uses it as a map step.
 */
package app.net;

import okhttp3.ResponseBody;

import app.util.FileUtils;
import common.util.ResourceUtils;

public final class FileDownloadConverter implements io.reactivex.functions.Function {
    public final String path;

    @Override
    public final Object apply(Object value) {
        final ResponseBody responseBody = (ResponseBody) value;
        ResourceUtils.newBuilder("----- 文件下载接口 -----").append(responseBody.byteStream()).toString();
        return FileUtils.writeStreamToFile(responseBody.byteStream(), path);
    }

    public FileDownloadConverter(String path) {
        this.path = path;
    }
}
