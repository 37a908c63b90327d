/*
 * Gson type token for BaseResponse<DelWorkResponse>, keeping the type argument for parsing.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.DelWorkResponse;

public final class DelWorkToken extends TypeToken<BaseResponse<DelWorkResponse>> {
}
