/*
 * RxJava mapping step that parses the text from ResponseDecryptor.decryptResponse with the type
 * held by UserAllInfoToken.
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class UserAllInfoParser implements io.reactivex.functions.Function {
    public final static UserAllInfoParser INSTANCE = new UserAllInfoParser();

    public UserAllInfoParser() {
    }

    @Override
    public final Object apply(Object it) {
        String json = ResponseDecryptor.decryptResponse((ResponseBody) it);
        // A substring match on "rc" gates the parse; without it the step returns a new, empty
        // BaseResponse.
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new UserAllInfoToken().getType()) : new BaseResponse<>();
    }
}
