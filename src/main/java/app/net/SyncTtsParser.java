/*
 * RxJava mapping step that parses the text from ResponseDecryptor.decryptResponse into
 * BaseResponse<SyncTtsResponse> via SyncTtsToken.
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class SyncTtsParser implements io.reactivex.functions.Function {
    public final static SyncTtsParser INSTANCE = new SyncTtsParser();

    @Override
    public final Object apply(Object it) {
        String json = ResponseDecryptor.decryptResponse((ResponseBody) it);
        // Text that lacks "rc" anywhere yields an empty BaseResponse instead of a Gson parse.
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new SyncTtsToken().getType()) : new BaseResponse<>();
    }
}
