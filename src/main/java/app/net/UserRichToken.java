/*
 * Gson type token for BaseResponse<UserRichResponse>, keeping the type argument for parsing.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.UserRichResponse;

public final class UserRichToken extends TypeToken<BaseResponse<UserRichResponse>> {
}
