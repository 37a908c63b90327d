/*
 * RxJava mapping step that parses the text from ResponseDecryptor.decryptResponse into
 * BaseResponse<DelWorkResponse> through DelWorkToken.
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class DelWorkParser implements io.reactivex.functions.Function {
    public final static DelWorkParser INSTANCE = new DelWorkParser();

    public DelWorkParser() {
    }

    @Override
    public final Object apply(Object it) {
        String json = ResponseDecryptor.decryptResponse((ResponseBody) it);
        // Only text containing "rc" anywhere is handed to Gson; other text yields a new, empty
        // BaseResponse.
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new DelWorkToken().getType()) : new BaseResponse<>();
    }
}
