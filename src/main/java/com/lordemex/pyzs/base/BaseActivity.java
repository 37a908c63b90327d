package com.lordemex.pyzs.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.stack.ActivityStack;
import app.util.LoadingDialog;
import app.util.NetworkUtils;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity base: sets the binding's root as content, then runs initView, initData and initListener
 * in that order. Keeps every open activity in ActivityStack.
 */
public abstract class BaseActivity<T> extends AppCompatActivity {
    public static int DEFAULT_FLAG = 0;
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
        if (ActivityStack.activities == null) {
            ActivityStack.activities = new Stack<>();
        }
        ActivityStack.activities.add(this);
        if (isMainActivity() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(getLayoutView());
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.activities.remove(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showLoading(boolean cancelable) {
        LoadingDialog.showLoading(this, "加载中...");
        LoadingDialog.dialog.setCancelable(cancelable);
    }

    public void dismissLoading() {
        Dialog dialog = LoadingDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
            LoadingDialog.dialog = null;
        }
    }

    public void finishActivity() {
        finish();
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(this);
    }
}
