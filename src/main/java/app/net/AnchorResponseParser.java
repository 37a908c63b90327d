/*
 * RxJava mapping step that turns a response body into a BaseResponse typed by AnchorResponseType.
 * The text comes from ResponseDecryptor.decryptResponse and is parsed with Gson only when it
 * contains "rc".
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class AnchorResponseParser implements io.reactivex.functions.Function {
    public final static AnchorResponseParser INSTANCE = new AnchorResponseParser();

    @Override
    public final Object apply(Object it) {
        String json = ResponseDecryptor.decryptResponse((ResponseBody) it);
        // The substring test matches "rc" anywhere in the text, not only as a key. Text without it
        // yields a new empty BaseResponse instead of a parse.
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new AnchorResponseType().getType()) : new BaseResponse<>();
    }
}
