/*
 * RxJava mapping step that parses the text from ResponseDecryptor.decryptResponse into
 * BaseResponse<WorkListResponse>.
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class WorkListParser implements io.reactivex.functions.Function {
    public final static WorkListParser INSTANCE = new WorkListParser();

    @Override
    public final Object apply(Object it) {
        String json = ResponseDecryptor.decryptResponse((ResponseBody) it);
        // With no "rc" anywhere in the text, a new, empty BaseResponse is returned instead of a
        // parse.
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new WorkListToken().getType()) : new BaseResponse<>();
    }
}
