/*
 * Click handler for a service message that copies the message text, minus the "客服微信号：" prefix, to
 * the clipboard and on success launches WeChat's launcher screen. If the copy fails, it shows a
 * failure toast and opens nothing.
 */
package app.ui.service;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import app.util.NetworkUtils;
import app.util.ToastUtils;

import com.lordemex.pyzs.adapter.ServiceMessageAdapter;
import com.lordemex.pyzs.bean.ServiceMessageResponse;

import java.util.Objects;

public final class CopyWeChatClickListener implements View.OnClickListener {
    public final ServiceMessageAdapter adapter;
    /**
     * Message whose text is copied; getMsgText must return non-null, or replace throws.
     */
    public final ServiceMessageResponse message;

    @Override
    public final void onClick(View view) {
        ServiceMessageAdapter serviceMessageAdapter = this.adapter;
        ServiceMessageResponse serviceMessageResponse = this.message;
        Objects.requireNonNull(serviceMessageAdapter);
        // Example: "客服微信号：abc123" is copied as "abc123". replace removes every occurrence of the
        // prefix, not just a leading one.
        if (NetworkUtils.copyText(serviceMessageAdapter.mContext, serviceMessageResponse.getMsgText().replace("客服微信号：", ""))) {
            ToastUtils.show(serviceMessageAdapter.mContext, "复制成功，正在打开微信");
            try {
                // Targets WeChat's launcher activity explicitly. If WeChat is not installed,
                // ActivityNotFoundException is caught and printed, so the user sees only the
                // success toast.
                Intent intent = new Intent("android.intent.action.MAIN");
                ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory("android.intent.category.LAUNCHER");
                // A new task is needed because the adapter's context may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(componentName);
                serviceMessageAdapter.mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.show(serviceMessageAdapter.mContext, "复制失败");
        }
    }

    public CopyWeChatClickListener(ServiceMessageAdapter serviceMessageAdapter, ServiceMessageResponse serviceMessageResponse) {
        this.adapter = serviceMessageAdapter;
        this.message = serviceMessageResponse;
    }
}
