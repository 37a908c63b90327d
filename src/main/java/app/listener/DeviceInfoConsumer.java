/*
 * RxJava consumer for the splash screen's device-info response. It saves the returned "did" to
 * preferences only when the response code is "0", a model is present and the id is non-empty.
 */
package app.listener;

import android.text.TextUtils;

import app.util.PrefsUtils;

import com.lordemex.pyzs.activity.SplashActivity;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.DeviceInfoResponse;

import io.reactivex.functions.Consumer;

public class DeviceInfoConsumer implements Consumer<BaseResponse<DeviceInfoResponse>> {
    public final SplashActivity activity;

    public DeviceInfoConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void accept(BaseResponse<DeviceInfoResponse> baseResponse) throws Exception {
        // Any other code, or a null model, leaves the stored did unchanged.
        if ("0".equals(baseResponse.getRc()) && baseResponse.getModel() != null) {
            String did = ((DeviceInfoResponse) baseResponse.getModel()).getDid();
            if (!TextUtils.isEmpty(did)) {
                PrefsUtils.putString(this.activity.context, "did", did);
            }
        }
    }
}
