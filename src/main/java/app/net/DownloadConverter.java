package app.net;

import app.util.FileUtils;

import okhttp3.ResponseBody;

/**
 * Saves a download body to filePath and returns what FileUtils gives back.
 */
public final class DownloadConverter implements io.reactivex.functions.Function {
    public final String filePath;

    @Override
    public final Object apply(Object obj) {
        String filePath = this.filePath;
        ResponseBody body = (ResponseBody) obj;
        // The string is built and then thrown away, so this line changes nothing.
        new StringBuilder("----- 文件下载接口 -----").append(body.byteStream()).toString();
        return FileUtils.writeStreamToFile(body.byteStream(), filePath);
    }

    public DownloadConverter(String str) {
        this.filePath = str;
    }
}
