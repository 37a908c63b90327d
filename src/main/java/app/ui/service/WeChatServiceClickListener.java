/*
 * Click handler that asks WeChat, through its open SDK, to open a customer-service chat for the
 * stored corp id and url. It then shows a toast saying whether the request was sent.
 */
package app.ui.service;

import android.view.View;

import app.config.AppConfig;
import app.util.ToastUtils;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lordemex.pyzs.adapter.ServiceMessageAdapter;

public final class WeChatServiceClickListener implements View.OnClickListener {
    public final ServiceMessageAdapter adapter;
    public final String corpId;
    public final String url;

    @Override
    public final void onClick(View view) {
        ServiceMessageAdapter serviceMessageAdapter = this.adapter;
        IWXAPI api = WXAPIFactory.createWXAPI(serviceMessageAdapter.mContext, AppConfig.appId);
        boolean opened = false;
        if (api.isWXAppInstalled()) {
            // This needs both an installed WeChat and a supported API level of at least
            // SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT. Otherwise no request is sent and the
            // not-supported toast is shown.
            if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = corpId;
                req.url = url;
                api.sendReq(req);
                // opened only means the request was handed to sendReq, not that the chat actually
                // opened; the return value of sendReq is not checked.
                opened = true;
            }
        }
        if (!opened) {
            ToastUtils.show(serviceMessageAdapter.mContext, "未安装微信或安装的版本不支持");
        } else {
            ToastUtils.show(serviceMessageAdapter.mContext, "正在打开官方客服微信");
        }
    }

    public WeChatServiceClickListener(ServiceMessageAdapter serviceMessageAdapter, String corpId, String url) {
        this.adapter = serviceMessageAdapter;
        this.corpId = corpId;
        this.url = url;
    }
}
