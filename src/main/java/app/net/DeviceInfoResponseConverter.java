/*
 * Used by ApiRequests.getDeviceInfo to decrypt the device-info reply and parse it into
 * BaseResponse<DeviceInfoResponse> with DeviceInfoResponseType.
 */
package app.net;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.BaseResponse;

import okhttp3.ResponseBody;

import app.network.crypto.ResponseDecryptor;

public final class DeviceInfoResponseConverter implements io.reactivex.functions.Function {
    public static final DeviceInfoResponseConverter INSTANCE = new DeviceInfoResponseConverter();

    @Override
    public final Object apply(Object value) {
        final ResponseBody responseBody = (ResponseBody) value;
        String body = ResponseDecryptor.decryptResponse(responseBody);
        // Without "rc" anywhere in the text, Gson is skipped and a new, empty BaseResponse is
        // returned.
        if (!body.contains("rc")) {
            return new BaseResponse();
        }
        Gson gson = new Gson();
        return gson.fromJson(body, new DeviceInfoResponseType().getType());
    }
}
