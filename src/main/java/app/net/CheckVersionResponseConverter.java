package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.net.util.BodyReader;

/**
 * Turns a raw response body into a BaseResponse<CheckVersionResponse> for the upgrade info call.
 */
public final class CheckVersionResponseConverter implements d.a.r.c_2 {
    public static final CheckVersionResponseConverter INSTANCE = new CheckVersionResponseConverter();

    @Override
    public final Object a(Object value) {
        final ResponseBody responseBody = (ResponseBody) value;
        String body = BodyReader.readString(responseBody);
        // A body without the text "rc" gives an empty BaseResponse, so callers get an object, not
        // a null.
        if (!body.contains("rc")) {
            return new BaseResponse();
        }
        Gson gson = new Gson();
        return gson.fromJson(body, new CheckVersionResponseType().getType());
    }
}
