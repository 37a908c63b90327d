/*
 * An RxJava map function that decrypts a response body and has Gson parse it into the type from
 * ServiceMessageListToken.
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class RxSchedulersHelper implements io.reactivex.functions.Function {
    public static final RxSchedulersHelper INSTANCE = new RxSchedulersHelper();

    @Override
    public final Object apply(Object value) {
        final ResponseBody responseBody = (ResponseBody) value;
        String body = ResponseDecryptor.decryptResponse(responseBody);
        // The "rc" test is a substring check on the decrypted text, so it passes wherever those
        // two letters appear.
        if (!body.contains("rc")) {
            return new BaseResponse();
        }
        Gson gson = new Gson();
        return gson.fromJson(body, new ServiceMessageListToken().getType());
    }
}
