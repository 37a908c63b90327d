package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.net.body.BodyReader;

/**
 * Parses a work list; a body without an "rc" substring yields an empty BaseResponse.
 */
public final class WorkListParser implements d.a.r.c_2 {
    public final static WorkListParser INSTANCE = new WorkListParser();

    @Override
    public final Object a(Object it) {
        String json = BodyReader.read((ResponseBody) it);
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new WorkListToken().getType()) : new BaseResponse<>();
    }
}
