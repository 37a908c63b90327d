package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

/**
 * Bodies without the text "rc" anywhere skip parsing and give back an empty BaseResponse.
 */
public final class SecondaryResponseParser implements io.reactivex.functions.Function {
    public final static SecondaryResponseParser INSTANCE = new SecondaryResponseParser();

    @Override
    public final Object apply(Object it) {
        String json = ResponseDecryptor.decryptResponse((ResponseBody) it);
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new LoginResponseTypeC().getType()) : new BaseResponse<>();
    }
}
