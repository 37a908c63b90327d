package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.net.body.BodyReader;

/**
 * A body lacking "rc" gives back an empty BaseResponse rather than null.
 */
public final class ServiceResponseParser implements d.a.r.c_2 {
    public final static ServiceResponseParser INSTANCE = new ServiceResponseParser();

    @Override
    public final Object a(Object it) {
        String json = BodyReader.read((ResponseBody) it);
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new BaseResponseType().getType()) : new BaseResponse<>();
    }
}
