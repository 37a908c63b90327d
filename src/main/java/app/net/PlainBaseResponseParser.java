package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.net.body.BodyReader;

/**
 * Parses into a raw BaseResponse; a body with no "rc" substring yields a fresh empty one.
 */
public final class PlainBaseResponseParser implements d.a.r.c_2 {
    public final static PlainBaseResponseParser INSTANCE = new PlainBaseResponseParser();

    @Override
    public final Object a(Object it) {
        String json = BodyReader.read((ResponseBody) it);
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new PlainBaseResponseToken().getType()) : new BaseResponse<>();
    }
}
