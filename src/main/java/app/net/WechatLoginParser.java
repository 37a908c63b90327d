/*
 * RxJava mapping step that parses the text from ResponseDecryptor.decryptResponse with the type
 * held by WechatLoginToken.
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class WechatLoginParser implements io.reactivex.functions.Function {
    public final static WechatLoginParser INSTANCE = new WechatLoginParser();

    @Override
    public final Object apply(Object it) {
        String json = ResponseDecryptor.decryptResponse((ResponseBody) it);
        // Only text containing the substring "rc" reaches Gson; other text yields an empty
        // BaseResponse.
        return json.contains("rc") ?
                (BaseResponse) new Gson().fromJson(json, new WechatLoginToken().getType()) : new BaseResponse<>();
    }
}
