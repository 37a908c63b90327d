/*
 * RxJava mapping step that parses the text from ResponseDecryptor.decryptResponse with the type
 * held by UserLoginToken.
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class UserLoginParser implements io.reactivex.functions.Function {
    public final static UserLoginParser INSTANCE = new UserLoginParser();

    @Override
    public final Object apply(Object it) {
        String json = ResponseDecryptor.decryptResponse((ResponseBody) it);
        // Gson runs only when "rc" occurs somewhere in the text; otherwise the result is an empty
        // BaseResponse.
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new UserLoginToken().getType()) : new BaseResponse<>();
    }
}
