package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.net.util.BodyReader;

/**
 * Parses a response body with the type held by VipPricesToken.
 */
public final class ResponseConverterT implements d.a.r.c_2 {
    public static final ResponseConverterT INSTANCE = new ResponseConverterT();

    @Override
    public final Object a(Object value) {
        final ResponseBody responseBody = (ResponseBody) value;
        String body = BodyReader.readString(responseBody);
        // A body without the text "rc" gives an empty BaseResponse instead of a parse attempt.
        if (!body.contains("rc")) {
            return new BaseResponse();
        }
        Gson gson = new Gson();
        return gson.fromJson(body, new VipPricesToken().getType());
    }
}
