/*
 * Base for the app's activities. onCreate records the activity in the static ActivityStack,
 * registers for EventBus when isMainActivity answers true, sets the content from getLayoutView,
 * and then calls initView, initData and initListener in that order. onDestroy undoes the stack
 * entry and the registration. The class also offers shared loading-dialog, storage-permission and
 * network helpers.
 */
package com.lordemex.pyzs.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.base.ActivityPermissionDeniedCallback;
import app.base.ActivityPermissionRationale;
import app.base.ActivityPermissionRefusedCallback;
import app.base.ActivitySettingsDialogListener;
import app.ui.dialog.ConfirmDialog;
import app.ui.stack.ActivityStack;
import app.util.LoadingDialog;
import app.util.NetworkUtils;
import app.util.PrefsUtils;

import com.lordemex.pyzs.R;
import com.yanzhenjie.permission.AndPermission;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity base: sets the binding's root as content, then runs initView, initData and initListener
 * in that order. Keeps every open activity in ActivityStack.
 */
public abstract class BaseActivity<T> extends AppCompatActivity {
    /**
     * The view binding that the subclass builds in getLayoutView.
     */
    public T model;
    public Context context;
    public Activity activity;
    public Activity mActivity;

    public abstract View getLayoutView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /** The screens that subscribe to EventBus events answer true. */
    public boolean isMainActivity() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = activity = mActivity = this;
        // The shared stack is created by whichever activity starts first.
        if (ActivityStack.activities == null) {
            ActivityStack.activities = new Stack<>();
        }
        // Each activity is added here and removed in onDestroy, so the stack holds exactly the
        // activities that are not yet destroyed.
        ActivityStack.activities.add(this);
        // The isRegistered check prevents a second registration of the same instance, which
        // EventBus would reject.
        if (isMainActivity() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The content is set before initView so that the subclass hooks can reach the views built
        // in getLayoutView.
        setContentView(getLayoutView());
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.activities.remove(this);
        // The unregister runs for any activity that is registered, whether or not isMainActivity
        // was true.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showLoading(boolean cancelable) {
        LoadingDialog.showLoading(this, "加载中...");
        // This relies on LoadingDialog.showLoading having set the static dialog field just before.
        LoadingDialog.dialog.setCancelable(cancelable);
    }

    public void dismissLoading() {
        Dialog dialog = LoadingDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the shared field lets a later dismissLoading call, from any activity, do
            // nothing instead of dismissing a stale dialog.
            LoadingDialog.dialog = null;
        }
    }

    public void finishActivity() {
        finish();
    }

    public void requestStoragePermission() {
        // While the "permission_is_refuse" flag is unset, the runtime request goes through
        // AndPermission, and its callbacks handle the grant or the refusal.
        if (!PrefsUtils.getBoolean(this, "permission_is_refuse", false)) {
            AndPermission.with(this).runtime()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .rationale(ActivityPermissionRationale.INSTANCE)
                    .onGranted(new ActivityPermissionDeniedCallback(this))
                    .onDenied(new ActivityPermissionRefusedCallback(this))
                    .start();
            return;
        }
        // Once the flag is set, the request is not repeated. A confirm dialog is shown instead,
        // and its listener takes the user toward enabling the permission themselves.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.title = "权限申请提示";
        confirmDialog.content = getResources().getString(R.string.storage_permission_refused);
        confirmDialog.confirmText = "去开启";
        confirmDialog.cancelText = "取消";
        confirmDialog.setOnClickBottomListener(new ActivitySettingsDialogListener(this));
        confirmDialog.show();
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(this);
    }
}
