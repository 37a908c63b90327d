/*
 * Gson type token for BaseResponse<TextSampleResponse>, keeping the type argument for parsing.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.TextSampleResponse;

public final class TextSampleToken extends TypeToken<BaseResponse<TextSampleResponse>> {
}
