/*
 * Shows a version label and asks the server for the latest version as soon as data initialisation
 * runs. VersionCheckConsumer and VersionErrorConsumer, both built with this activity, handle the
 * result or the error. The subscription is kept so onDestroy can cancel it. Tapping the label goes
 * to VersionUpdateClickListener, and the back control goes to VersionClickListener.
 */
package com.lordemex.pyzs.activity;

import android.view.View;

import app.util.AppUtils;

import app.binding.ItemOrderBinding;
import app.listener.VersionCheckConsumer;
import app.listener.VersionClickListener;
import app.listener.VersionErrorConsumer;
import app.listener.VersionUpdateClickListener;
import app.net.ApiRequests;

import com.lordemex.pyzs.base.BaseActivity;
import com.lordemex.pyzs.bean.CheckVersionResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public class VersionActivity
        extends BaseActivity<ItemOrderBinding>
{
    public Disposable disposable;
    public CheckVersionResponse versionInfo;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public View getLayoutView()
    {
        model = ItemOrderBinding.inflate(getLayoutInflater());
        return model.getRoot();
    }

    @Override
    public void initData()
    {
        // The label is a fixed string rather than the installed package's version.
        model.dateText.setText("1.0.0");
        // No schedulers are applied here, so the threads the consumers run on depend on what
        // checkVersion returns.
        disposable = ApiRequests.checkVersion()
                .subscribe(
                        new VersionCheckConsumer(this),
                        new VersionErrorConsumer(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
    }

    @Override
    public void initListener()
    {
        model.titleBar.backContainer.setOnClickListener(new VersionClickListener(this));
        model.dateText.setOnClickListener(new VersionUpdateClickListener(this));
    }

    @Override
    public void initView()
    {
        AppUtils.setStatusBarHeight(model.titleBar.divider);
        AppUtils.setTransparentStatusBar(this, true);
        model.titleBar.titleText.setText("版本更新");
    }
}
