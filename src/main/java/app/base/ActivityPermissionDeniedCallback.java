/*
 * Permission-library action that, whenever invoked, stores true under "permission_is_refuse" in
 * preferences, using the context held in the given BaseActivity's activity field.
 */
package app.base;

import com.lordemex.pyzs.base.BaseActivity;

import app.util.PrefsUtils;

import java.util.List;

public final class ActivityPermissionDeniedCallback implements com.yanzhenjie.permission.Action {
    public final BaseActivity activity;

    @Override
    public final void onAction(Object data) {
        BaseActivity baseActivity = this.activity;
        List list = (List) data;
        PrefsUtils.putBoolean(baseActivity.activity, "permission_is_refuse", true);
    }

    public ActivityPermissionDeniedCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
