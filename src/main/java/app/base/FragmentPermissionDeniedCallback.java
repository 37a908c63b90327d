/*
 * Permission-library action that stores true under "permission_is_refuse" using the fragment's
 * host activity; BaseFragment registers it as the granted action.
 */
package app.base;

import app.util.PrefsUtils;

public final class FragmentPermissionDeniedCallback implements com.yanzhenjie.permission.Action {
    public final BaseFragment fragment;

    @Override
    public final void onAction(Object data) {
        BaseFragment baseFragment = this.fragment;
        PrefsUtils.putBoolean(baseFragment.activity, "permission_is_refuse", true);
    }

    public FragmentPermissionDeniedCallback(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }
}
