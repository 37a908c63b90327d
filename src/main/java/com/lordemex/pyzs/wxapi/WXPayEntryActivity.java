/*
 * Receives WeChat payment results, relays each one through PayNotifier and then closes the screen.
 * onCreate and onNewIntent pass each delivered intent to the API, which calls onResp; responses
 * that are neither payments nor denied auths leave the screen open.
 */
package com.lordemex.pyzs.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppConfig;
import app.pay.PayNotifier;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.appId);
        // handleIntent parses the launching intent and calls onResp when it carries a response.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent on the newest delivery when this instance is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();
        // A denied auth of anything but a payment closes the screen without notifying any
        // listener.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED && type != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
        } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // OK and cancel are reported as such; every other code is a failure.
            switch (baseResp.errCode) {
                // Each case notifies first and then finishes, so exactly one of success, cancel or
                // failure is reported per payment response.
                case BaseResp.ErrCode.ERR_OK:
                    PayNotifier.getInstance(this).notifySuccess();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    PayNotifier.getInstance(this).notifyCancel();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                default:
                    PayNotifier.getInstance(this).notifyFailure();
                    finish();
                    break;
            }
        }
    }
}
