/*
 * Captures BaseResponse<LoginResponse> as a full generic type for Gson; LoginResponseConverter
 * parses with it.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.LoginResponse;

public final class AliyunLoginToken extends TypeToken<BaseResponse<LoginResponse>> {
    public AliyunLoginToken() {
    }
}
