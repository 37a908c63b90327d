/*
 * RxJava mapping step that parses the text from ResponseDecryptor.decryptResponse as
 * BaseResponse<AppBootUpResponse>, via AppBootUpToken.
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class AppBootUpParser implements io.reactivex.functions.Function {
    public final static AppBootUpParser INSTANCE = new AppBootUpParser();

    @Override
    public final Object apply(Object it) {
        String json = ResponseDecryptor.decryptResponse((ResponseBody) it);
        // Gson parses only text containing "rc" somewhere; anything else becomes a fresh, empty
        // BaseResponse.
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new AppBootUpToken().getType()) : new BaseResponse<>();
    }
}
