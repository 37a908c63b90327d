package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.net.body.BodyReader;

/**
 * Parses a delete-work reply; if "rc" does not appear in the body, an empty BaseResponse comes
 * back.
 */
public final class DelWorkParser implements d.a.r.c_2 {
    public final static DelWorkParser INSTANCE = new DelWorkParser();

    public DelWorkParser() {
    }

    @Override
    public final Object a(Object it) {
        String json = BodyReader.read((ResponseBody) it);
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new DelWorkToken().getType()) : new BaseResponse<>();
    }
}
