/*
 * Captures raw BaseResponse, without a type argument, as a Type for Gson parsing.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;

public final class BaseResponseType extends TypeToken<BaseResponse> {
    public BaseResponseType() {
    }
}
