/*
 * Shows an image and downloads an APK whose URL comes from the launching Intent, then opens the
 * system package installer on it. startDownload issues the request through RetrofitProvider and
 * receives the response body on the main thread. It then hands the body to a new thread running
 * downloadTask, which streams the bytes to apkPath. downloadTask reports back by posting messages
 * to UpdateHandler: 100 carries a percentage, 200 means the file is complete and 300 means
 * failure. UpdateHandler turns these into progress-bar updates, the install Intent, or a reset UI
 * with a toast. When the extra "isAuto" is true, initData starts the download at once; otherwise
 * startDownload is public for other callers.
 */
package com.lordemex.pyzs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;
import androidx.core.content.FileProvider;

import app.binding.ActivityDetailBinding;
import app.listener.UpdateClickListener;
import app.net.RetrofitProvider;
import app.util.FileUtils;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

public class UpdateActivity
        extends BaseActivity<ActivityDetailBinding>
{
    public static final String TAG = UpdateActivity.class.getSimpleName();

    public String downloadUrl;
    /**
     * apkPath is built from saveDir when the instance is created, so changing saveDir later does
     * not move the output file.
     */
    public String saveDir = FileUtils.apkDir;
    public String apkPath = saveDir + "/zw_pyzs.apk";
    public String updateInfo = "";
    public Disposable disposable;
    public Thread downloadThread;
    public boolean autoUpdate;
    /**
     * Set by the subscriber just before downloadThread starts, which is how the body reaches
     * downloadTask; it is never cleared.
     */
    public ResponseBody responseBody;

    @Override
    public void initData()
    {
        Intent intent = getIntent();
        if (intent != null) {
            downloadUrl = intent.getStringExtra("url");
            updateInfo = intent.getStringExtra("updateInfo");
            autoUpdate = intent.getBooleanExtra("isAuto", false);
        }
        // updateInfo is used as the image source for coverImage, with the default logo shown while
        // loading and on error.
        if (!TextUtils.isEmpty(updateInfo)) {
            Glide.with(this)
                    .load(updateInfo)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_logo)
                    .error(R.mipmap.icon_default_logo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(model.coverImage);
        }
        if (autoUpdate) {
            // The download directory is only created on the auto path, before any bytes are
            // written.
            if (!FileUtils.fileExists(saveDir)) FileUtils.makeDirs(saveDir);
            startDownload();
        }
    }

    public final void startDownload()
    {
        // An empty or missing URL stops here with a toast and no request, so disposable keeps its
        // previous value.
        if (TextUtils.isEmpty(this.downloadUrl)) {
            ToastUtils.show(this, "无效的下载链接");
            return;
        }

        String url = this.downloadUrl;
        disposable = RetrofitProvider.getApiService()
                .downloadByUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ResponseBody>()
                        {
                            @Override
                            public void accept(ResponseBody body) throws Exception
                            {
                                responseBody = body;
                                // The subscriber runs on the main thread because of observeOn, so
                                // reading the body stream is moved to a separate thread to keep it
                                // from blocking the UI.
                                downloadThread = new Thread(downloadTask);
                                downloadThread.start();
                            }
                        },
                        new Consumer<Throwable>()
                        {
                            @Override
                            public void accept(Throwable throwable) throws Exception
                            {
                                throwable.printStackTrace();
                                // Request errors go through the same code 300 as stream errors, so
                                // the UI is reset in one place.
                                handler.sendEmptyMessage(300);
                            }
                        },
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
    }

    public Runnable downloadTask = new Runnable()
    {
        @Override
        public void run()
        {
            InputStream is = null;
            FileOutputStream fos = null;

            try {
                byte[] buf = new byte[2048];
                int len;
                is = responseBody.byteStream();
                // total comes from the response's declared content length and is the denominator
                // for every progress message.
                final long total = responseBody.contentLength();
                File file = new File(apkPath);
                fos = new FileOutputStream(file);
                long sum = 0;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    Message msg = Message.obtain();
                    msg.what = 100;
                    // The float multiply avoids integer division, which would report 0 until the
                    // end; for example, sum 1024 and total 4096 give 1024/4096*100 = 25.
                    msg.obj = (int) (sum * 1.0f / total * 100f);
                    handler.sendMessage(msg);
                }
                // Code 200 is sent only after the loop reads end of stream and the data is
                // flushed, so the installer never gets a file that is still being written.
                fos.flush();
                Message msg = Message.obtain();
                msg.what = 200;
                msg.obj = file.getAbsolutePath();
                handler.sendMessage(msg);
                responseBody.close();
            } catch (Exception e) {
                // Any exception from opening, reading or writing ends in code 300, which hides the
                // progress UI and shows the button again.
                Message msg = Message.obtain();
                msg.what = 300;
                handler.sendMessage(msg);
            } finally {
                // Both streams are closed here whether the copy succeeded or failed, and failures
                // to close are ignored.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        // close failure is ignored
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        // close failure is ignored
                    }
                }
            }
        }
    };

    /**
     * This Handler is created with the activity instance on the thread that constructs it, so
     * handleMessage runs there and may touch the views.
     */
    public UpdateHandler handler = new UpdateHandler(this);

    public static class UpdateHandler
            extends Handler
    {
        /**
         * A weak reference keeps queued messages from holding a destroyed activity in memory.
         */
        public WeakReference<UpdateActivity> activityRef;

        public UpdateHandler(UpdateActivity activity)
        {
            activityRef = new WeakReference<UpdateActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            final UpdateActivity activity = activityRef.get();
            // If the activity has already been collected, the message is dropped without effect.
            if (activity != null) {
                switch (msg.what) {
                    case 100:
                        activity.model.actionButton.setVisibility(View.GONE);
                        activity.model.progressBar.setVisibility(View.VISIBLE);
                        activity.model.statusText.setVisibility(View.VISIBLE);
                        // msg.obj is the boxed Integer that downloadTask computed, so this cast
                        // unboxes it.
                        int progress = (int) msg.obj;
                        activity.model.progressBar.setProgress(progress);
                        break;
                    case 200:
                        // The path is read from the activity field rather than msg.obj; both point
                        // to the same file.
                        String apkPath = activity.apkPath;
                        if (!TextUtils.isEmpty(apkPath)) {
                            File file = new File(apkPath);
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // grant the installer read access to the content URI
                                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri fileUri = FileProvider.getUriForFile(activity, "com.lordemex.pyzs.fileProvider", file);
                                install.setDataAndType(fileUri, "application/vnd.android.package-archive");
                            }
                            else {
                                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            }
                            activity.startActivity(install);
                        }
                        break;
                    case 300:
                        ToastUtils.show(activity, "下载失败，请稍后再试！");
                        // Restoring the button and zeroing the bar lets the user start another
                        // attempt from a clean state.
                        activity.model.actionButton.setVisibility(View.VISIBLE);
                        activity.model.progressBar.setVisibility(View.GONE);
                        activity.model.statusText.setVisibility(View.GONE);
                        activity.model.progressBar.setProgress(0);
                        break;
                }
            }
        }
    }

    @Override
    public void initListener()
    {
        model.actionButton.setOnClickListener(new UpdateClickListener(this));
    }

    @Override
    public View getLayoutView()
    {
        // Assigns model, which every other method in this class reads the views through.
        model = ActivityDetailBinding.inflate(getLayoutInflater());
        return model.getRoot();
    }

    @Override
    public void initView()
    {
        AppUtils.setStatusBarHeight(model.titleBar.divider);
        AppUtils.setTransparentStatusBar(this, false);
        model.titleBar.footerText.setText("版本更新");
    }

    @Override
    public void onDestroy()
    {
        // Pending progress or result messages are removed so none is handled after teardown.
        // Disposing the subscription cancels a request that is still in flight.
        handler.removeCallbacksAndMessages(null);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
