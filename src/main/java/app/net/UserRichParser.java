/*
 * RxJava mapping step that parses the text from ResponseDecryptor.decryptResponse into
 * BaseResponse<UserRichResponse>.
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class UserRichParser implements io.reactivex.functions.Function {
    public final static UserRichParser INSTANCE = new UserRichParser();

    @Override
    public final Object apply(Object it) {
        String json = ResponseDecryptor.decryptResponse((ResponseBody) it);
        // Text without "rc" anywhere is not parsed and yields a fresh BaseResponse.
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new UserRichToken().getType()) : new BaseResponse<>();
    }
}
