package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

/**
 * Turns a raw response body into a login result, parsed with the BaseResponse<LoginResponse> type
 * from AliyunLoginToken.
 */
public final class LoginResponseConverter implements io.reactivex.functions.Function {
    public static final LoginResponseConverter INSTANCE = new LoginResponseConverter();

    @Override
    public final Object apply(Object value) {
        final ResponseBody responseBody = (ResponseBody) value;
        String body = ResponseDecryptor.decryptResponse(responseBody);
        // A body without the text "rc" gives an empty BaseResponse instead of a parse attempt.
        if (!body.contains("rc")) {
            return new BaseResponse();
        }
        Gson gson = new Gson();
        return gson.fromJson(body, new AliyunLoginToken().getType());
    }
}
