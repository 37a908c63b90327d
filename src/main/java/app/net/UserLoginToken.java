/*
 * Captures the generic BaseResponse<LoginResponse> type so Gson can parse a login reply.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.LoginResponse;

public final class UserLoginToken extends TypeToken<BaseResponse<LoginResponse>> {
    public UserLoginToken() {
    }
}
