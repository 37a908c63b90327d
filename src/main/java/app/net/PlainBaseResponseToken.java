/*
 * Gson type token for the raw BaseResponse, with no type argument.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;

public final class PlainBaseResponseToken extends TypeToken<BaseResponse> {
}
