/*
 * Gson TypeToken subclass whose generic superclass records BaseResponse<AppBootUpResponse>,
 * letting Gson keep the type argument despite erasure.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.AppBootUpResponse;
import com.lordemex.pyzs.bean.BaseResponse;

public final class AppBootUpToken extends TypeToken<BaseResponse<AppBootUpResponse>> {
}
