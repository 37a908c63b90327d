/*
 * Gives CheckVersionResponseConverter the full BaseResponse<CheckVersionResponse> type, since
 * getType on this subclass keeps the argument erasure would lose.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.CheckVersionResponse;

public final class CheckVersionResponseType extends TypeToken<BaseResponse<CheckVersionResponse>> {
    public CheckVersionResponseType() {
    }
}
