/*
 * Gson type token for BaseResponse<SyncTtsResponse>, keeping the type argument for parsing.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.SyncTtsResponse;

public final class SyncTtsToken extends TypeToken<BaseResponse<SyncTtsResponse>> {
}
