package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.net.body.BodyReader;

/**
 * When "rc" appears nowhere in the body, parsing is skipped and an empty BaseResponse is returned.
 */
public final class ThirdResponseParser implements d.a.r.c_2 {
    public final static ThirdResponseParser INSTANCE = new ThirdResponseParser();

    @Override
    public final Object a(Object it) {
        String json = BodyReader.read((ResponseBody) it);
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new AnchorResponseType().getType()) : new BaseResponse<>();
    }
}
