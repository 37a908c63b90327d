/*
 * Gson type token for BaseResponse<WorkListResponse>, keeping the type argument for parsing.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.WorkListResponse;

public final class WorkListToken extends TypeToken<BaseResponse<WorkListResponse>> {
}
