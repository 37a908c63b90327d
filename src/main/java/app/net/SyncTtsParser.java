package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.net.body.BodyReader;

/**
 * Parses a TTS reply; a body without an "rc" substring yields an empty BaseResponse.
 */
public final class SyncTtsParser implements d.a.r.c_2 {
    public final static SyncTtsParser INSTANCE = new SyncTtsParser();

    @Override
    public final Object a(Object it) {
        String json = BodyReader.read((ResponseBody) it);
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new SyncTtsToken().getType()) : new BaseResponse<>();
    }
}
