/*
 * Keeps the BaseResponse<AnchorResponse> type argument, which erasure would drop, so Gson can
 * build the nested AnchorResponse.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.AnchorResponse;
import com.lordemex.pyzs.bean.BaseResponse;

public final class AnchorResponseType extends TypeToken<BaseResponse<AnchorResponse>> {
    public AnchorResponseType() {
    }
}
