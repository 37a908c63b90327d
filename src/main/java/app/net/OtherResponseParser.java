package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.net.body.BodyReader;

/**
 * The "rc" substring check gates parsing; a body without it gives back a new empty BaseResponse.
 */
public final class OtherResponseParser implements d.a.r.c_2 {
    public final static OtherResponseParser INSTANCE = new OtherResponseParser();

    public OtherResponseParser() {
    }

    @Override
    public final Object a(Object it) {
        String json = BodyReader.read((ResponseBody) it);
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new LoginResponseTypeA().getType()) : new BaseResponse<>();
    }
}
