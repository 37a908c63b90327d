package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.net.body.BodyReader;

/**
 * Bodies missing the text "rc" skip Gson and give back an empty BaseResponse.
 */
public final class ExtraResponseParser implements d.a.r.c_2 {
    public final static ExtraResponseParser INSTANCE = new ExtraResponseParser();

    @Override
    public final Object a(Object it) {
        String json = BodyReader.read((ResponseBody) it);
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new LoginResponseTypeD().getType()) : new BaseResponse<>();
    }
}
