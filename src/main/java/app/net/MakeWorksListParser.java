/*
 * RxJava mapping step that parses the text from ResponseDecryptor.decryptResponse into
 * BaseResponse<List<MakeWorksResponse>> via MakeWorksListToken.
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class MakeWorksListParser implements io.reactivex.functions.Function {
    public final static MakeWorksListParser INSTANCE = new MakeWorksListParser();

    public MakeWorksListParser() {
    }

    @Override
    public final Object apply(Object it) {
        String json = ResponseDecryptor.decryptResponse((ResponseBody) it);
        // Text lacking the substring "rc" skips Gson and produces an empty BaseResponse, so
        // callers never see null here.
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new MakeWorksListToken().getType()) : new BaseResponse<>();
    }
}
