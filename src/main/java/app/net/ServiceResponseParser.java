/*
 * RxJava mapping step that turns a response body into the BaseResponse type given by
 * BaseResponseType. It parses the text from ResponseDecryptor.decryptResponse only when it
 * contains "rc".
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class ServiceResponseParser implements io.reactivex.functions.Function {
    public final static ServiceResponseParser INSTANCE = new ServiceResponseParser();

    @Override
    public final Object apply(Object it) {
        String json = ResponseDecryptor.decryptResponse((ResponseBody) it);
        // The check is a plain substring search; without a match the result is a new, empty
        // BaseResponse.
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new BaseResponseType().getType()) : new BaseResponse<>();
    }
}
