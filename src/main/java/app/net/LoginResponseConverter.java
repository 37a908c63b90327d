package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.net.util.BodyReader;

/**
 * Turns a raw response body into a login result, parsed with the BaseResponse<LoginResponse> type
 * from LoginResponseTypeB.
 */
public final class LoginResponseConverter implements d.a.r.c_2 {
    public static final LoginResponseConverter INSTANCE = new LoginResponseConverter();

    @Override
    public final Object a(Object value) {
        final ResponseBody responseBody = (ResponseBody) value;
        String body = BodyReader.readString(responseBody);
        // A body without the text "rc" gives an empty BaseResponse instead of a parse attempt.
        if (!body.contains("rc")) {
            return new BaseResponse();
        }
        Gson gson = new Gson();
        return gson.fromJson(body, new LoginResponseTypeB().getType());
    }
}
