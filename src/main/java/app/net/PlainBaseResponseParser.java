/*
 * RxJava mapping step that parses the text from ResponseDecryptor.decryptResponse as a raw
 * BaseResponse through PlainBaseResponseToken.
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class PlainBaseResponseParser implements io.reactivex.functions.Function {
    public final static PlainBaseResponseParser INSTANCE = new PlainBaseResponseParser();

    @Override
    public final Object apply(Object it) {
        String json = ResponseDecryptor.decryptResponse((ResponseBody) it);
        // "rc" anywhere in the text is enough to parse; otherwise a new BaseResponse with default
        // fields comes back.
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new PlainBaseResponseToken().getType()) : new BaseResponse<>();
    }
}
