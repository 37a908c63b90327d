/*
 * Supplies BaseResponse<DeviceInfoResponse> as a generic Type to DeviceInfoResponseConverter for
 * Gson parsing.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.DeviceInfoResponse;

public final class DeviceInfoResponseType extends TypeToken<BaseResponse<DeviceInfoResponse>> {
    public DeviceInfoResponseType() {
    }
}
