package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.net.body.BodyReader;

/**
 * Bodies without the text "rc" anywhere skip parsing and give back an empty BaseResponse.
 */
public final class SecondaryResponseParser implements d.a.r.c_2 {
    public final static SecondaryResponseParser INSTANCE = new SecondaryResponseParser();

    @Override
    public final Object a(Object it) {
        String json = BodyReader.read((ResponseBody) it);
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new LoginResponseTypeC().getType()) : new BaseResponse<>();
    }
}
