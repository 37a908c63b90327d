package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.net.body.BodyReader;

/**
 * Parses user-rich data; a body without "rc" anywhere yields an empty BaseResponse.
 */
public final class UserRichParser implements d.a.r.c_2 {
    public final static UserRichParser INSTANCE = new UserRichParser();

    @Override
    public final Object a(Object it) {
        String json = BodyReader.read((ResponseBody) it);
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new UserRichToken().getType()) : new BaseResponse<>();
    }
}
