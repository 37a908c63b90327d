/*
 * Abstract fragment base that captures the host BaseActivity and, once the view exists, builds a
 * login-checking proxy for starting activities before running initView, initData and initListener.
 * It also offers helpers for toasts, closing the loading dialog, login state and activity
 * launches. WorksFragment instances are kept registered on the default EventBus between attach and
 * detach. The storage-permission flow remembers its outcome in the "permission_is_refuse"
 * preference, which switches later checks to a settings dialog.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.audio.ui.WorksFragment;
import app.ui.dialog.ConfirmDialog;
import app.util.LoadingDialog;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.lordemex.pyzs.R;
import com.lordemex.pyzs.activity.LoginActivity;
import com.lordemex.pyzs.base.BaseActivity;

import java.lang.reflect.Proxy;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T> extends Fragment implements ActivityStarter {
    public BaseActivity activity;
    /**
     * Mirrors the stored refusal flag as read by the most recent checkStoragePermission call; it
     * is false until then.
     */
    public boolean permissionRefused = false;
    public ActivityStarter proxy;
    public T presenter;

    public abstract View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public abstract void initData();

    public abstract void initListener();

    public abstract void initView();

    public void dismissProgressDialog() {
        // The loading dialog lives in a static field, so this closes whichever one is showing and
        // clears the field for the next caller.
        Dialog dialog = LoadingDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
            LoadingDialog.dialog = null;
        }
    }

    public boolean isLoggedIn() {
        return PrefsUtils.isLoggedIn(getActivity());
    }

    public void jumpToLogin() {
        // Starts the activity through the fragment itself, not through the proxy, so no login
        // redirect applies.
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    public void showToast(String str) {
        ToastUtils.show(getActivity(), str);
    }

    public void startTargetActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startTargetActivityForResult(Class<?> cls, int i) {
        startActivityForResult(new Intent(getActivity(), cls), i);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (BaseActivity) context;
        // Only WorksFragment subscribes. The isRegistered check keeps a repeated attach from
        // registering the same subscriber twice, which EventBus rejects with an exception.
        if ((this instanceof WorksFragment) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return createView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Matches the attach-time registration, so the bus drops its reference to the fragment
        // once it is detached.
        if ((this instanceof WorksFragment) && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = getContext();
        Objects.requireNonNull(context);
        this.proxy = (ActivityStarter) Proxy.newProxyInstance(context.getClassLoader(), new Class[]{ActivityStarter.class}, new ActivityStartInterceptor(getContext(), this));
        initView();
        initData();
        initListener();
    }

    public void checkStoragePermission() {
        // Once refusal is stored, the system request is skipped and the user is pointed to
        // settings instead; nothing in this class sets the flag back to false.
        boolean refused = PrefsUtils.getBoolean(this.activity, "permission_is_refuse", false);
        this.permissionRefused = refused;
        if (!refused) {
            // Requests both external-storage permissions. The rationale resumes at once, and both
            // the granted and the denied actions store true under "permission_is_refuse".
            com.yanzhenjie.permission.runtime.PermissionRequest permissionRequest = com.yanzhenjie.permission.AndPermission.with(this).runtime()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            permissionRequest.rationale(FragmentPermissionRationale.INSTANCE);
            permissionRequest.onGranted(new FragmentPermissionDeniedCallback(this));
            permissionRequest.onDenied(new FragmentPermissionRefusedCallback(this));
            permissionRequest.start();
            return;
        }
        // Permission was refused before: offer to open the app settings instead
        ConfirmDialog confirmDialog = new ConfirmDialog(this.activity);
        confirmDialog.title = "权限申请提示";
        confirmDialog.content = getResources().getString(R.string.storage_permission_refused);
        confirmDialog.confirmText = "去开启";
        confirmDialog.cancelText = "取消";
        // Confirming opens this app's system settings page through FragmentSettingsDialogListener,
        // and cancelling does nothing.
        confirmDialog.setOnClickBottomListener(new FragmentSettingsDialogListener(this));
        confirmDialog.show();
    }
}
