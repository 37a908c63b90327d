/*
 * Permission-library action that, whenever invoked, stores true under "permission_is_refuse" in
 * preferences through the BaseActivity's inner activity, so later checks can see that permission
 * was refused.
 */
package app.base;

import com.lordemex.pyzs.base.BaseActivity;

import app.util.PrefsUtils;

import java.util.List;

public final class ActivityPermissionRefusedCallback implements com.yanzhenjie.permission.Action {
    public final BaseActivity activity;

    @Override
    public final void onAction(Object data) {
        BaseActivity baseActivity = this.activity;
        List list = (List) data;
        PrefsUtils.putBoolean(baseActivity.activity, "permission_is_refuse", true);
    }

    public ActivityPermissionRefusedCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
