package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.net.body.BodyReader;

/**
 * Parses boot-up data; a body lacking "rc" gives back an empty BaseResponse.
 */
public final class AppBootUpParser implements d.a.r.c_2 {
    public final static AppBootUpParser INSTANCE = new AppBootUpParser();

    @Override
    public final Object a(Object it) {
        String json = BodyReader.read((ResponseBody) it);
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new AppBootUpToken().getType()) : new BaseResponse<>();
    }
}
