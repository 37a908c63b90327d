/*
 * RxJava mapping step that turns a response body into an untyped BaseResponse. The text from
 * ResponseDecryptor.decryptResponse goes through Gson only if it contains "rc".
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class BaseResponseParser implements io.reactivex.functions.Function {
    public final static BaseResponseParser INSTANCE = new BaseResponseParser();

    public BaseResponseParser() {
    }

    @Override
    public final Object apply(Object obj) {
        String read = ResponseDecryptor.decryptResponse((ResponseBody) obj);
        // A match on "rc" anywhere triggers a parse; otherwise a new BaseResponse with default
        // fields is returned.
        return read.contains("rc") ? (BaseResponse) new Gson().fromJson(read, new BaseResponseToken().getType()) : new BaseResponse();
    }
}
