/*
 * Runs the launch screen. initData starts the OAID SDK and, on the first launch of a new calendar
 * day, moves the activation flags from "0" to "2". On a first launch it shows an agreement dialog
 * and hands control to a SplashAgreementCallback built with this activity; otherwise it starts the
 * boot-up config request, the speaker-list request and device registration. Registration also
 * schedules navigation 2000 ms later. Replies are written to preferences and to static fields of
 * AppConfig, and each request's Disposable is kept in a field so onDestroy can cancel it along
 * with the pending navigation.
 */
package com.lordemex.pyzs.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.util.AppUtils;

import app.listener.NoOpCallback;
import app.listener.SplashAgreementCallback;
import app.listener.SplashNavigateTask;
import app.listener.DeviceInfoConsumer;
import app.listener.ErrorConsumer;
import app.config.AppConfig;
import app.binding.ItemRootBinding;
import app.common.core.dialog.AgreementDialog;
import app.net.AppBootUpParser;
import app.net.ApiRequests;
import app.net.RetrofitProvider;
import app.util.OaidListener;
import app.util.DeviceUtils;
import app.util.PrefsUtils;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.google.gson.Gson;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.base.BaseActivity;
import com.lordemex.pyzs.base.BaseApplication;
import com.lordemex.pyzs.bean.AnchorResponse;
import com.lordemex.pyzs.bean.AppBootUpResponse;
import com.lordemex.pyzs.bean.AppCfgBean;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.SpeakerBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SplashActivity extends BaseActivity<ItemRootBinding> {
    public static final String TAG = SplashActivity.class.getSimpleName();

    public io.reactivex.disposables.Disposable registerDisposable;
    public io.reactivex.disposables.Disposable activeDisposable;
    public io.reactivex.disposables.Disposable speakersDisposable;
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper;
     * registerDevice schedules the navigation task on it and onDestroy clears it.
     */
    public Handler navigateHandler = new Handler();

    /**
     * Each request kept in a field is disposed here, and the pending navigation removed, so that
     * no callback runs against a destroyed activity. The null checks cover requests that were
     * never started, such as on first launch or when a cached value skipped them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (registerDisposable != null && !registerDisposable.isDisposed()) {
            registerDisposable.dispose();
        }
        if (activeDisposable != null && !activeDisposable.isDisposed()) {
            activeDisposable.dispose();
        }
        if (speakersDisposable != null && !speakersDisposable.isDisposed()) {
            speakersDisposable.dispose();
        }
        navigateHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Caches the IMEI first, then sends registration only when no "did" is stored and a "bimei"
     * value is present. For example, did "" with a non-empty bimei sends the request, while any
     * stored did skips it. The reply goes to DeviceInfoConsumer and failures go to ErrorConsumer,
     * each holding this activity. Navigation is scheduled on every call, even when registration is
     * skipped.
     */
    public final void registerDevice() {
        DeviceUtils.cacheImei(this);
        String did = PrefsUtils.getStringOrDefault(context, "did", "");
        String bimei = PrefsUtils.getStringOrDefault(context, "bimei", "");
        if (TextUtils.isEmpty(did) && !TextUtils.isEmpty(bimei)) {
            String type = "1";
            String adName1 = DeviceUtils.getWlanMac();
            String adName2 = NetworkUtils.getIpv4Address(context);
            String manufacture = Build.BRAND;
            String model = Build.MODEL;
            String androidVersion = String.valueOf(DeviceUtils.getVersionCode(context));
            String imei = "";
            // oaid and androidId are read through the application context rather than the activity
            // context that the other lookups use.
            String oaid = PrefsUtils.getStringOrDefault(BaseApplication.appContext, "oaid", "");
            String androidId = DeviceUtils.getAndroidId(BaseApplication.appContext);
            String ipv6Address = DeviceUtils.getIpv6Address();
            // The two trailing arguments make completion a no-op and accept the subscription
            // without further action, so only the reply and error consumers do any work.
            registerDisposable = ApiRequests.getDeviceInfo(type, adName1, adName2, manufacture, model, androidVersion, imei, oaid, androidId, ipv6Address)
                    .subscribe(new DeviceInfoConsumer(this), new ErrorConsumer(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        }

        // Navigation runs 2000 ms after this call whether or not the registration reply has
        // arrived, unless the activity is destroyed first.
        navigateHandler.postDelayed(new SplashNavigateTask(this), 2000L);
    }

    /**
     * Sends the stored activation status and applies the boot-up reply. On rc "0" with a model, it
     * stores the whole reply, four values from the nested app config and six AppConfig statics.
     * Any other rc shows the server's rd message, or a fallback toast when rd is empty.
     */
    public final void fetchAppConfig() {
        HashMap params = new HashMap();
        // The value sent is "1" when nothing is stored yet, "0" after a successful boot-up reply,
        // and "2" once initData has rolled a "0" over on a new day.
        String appActiveStatus = PrefsUtils.getStringOrDefault(BaseApplication.appContext, "app_active", "1");
        params.put("active", appActiveStatus);
        // The request and parsing run on the io scheduler, and the consumers run on the main
        // thread, where the preference writes and toasts happen.
        activeDisposable = RetrofitProvider.getApiService().bootUp(params)
                .map(AppBootUpParser.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BaseResponse response = (BaseResponse) o;
                        if ("0".equals(response.getRc())) {
                            // 成功
                            AppBootUpResponse appBootUpResponse = (AppBootUpResponse) response.getModel();
                            // A null model leaves app_active, the stored config and the AppConfig
                            // fields as they were, so the next request still sends the old status.
                            if (appBootUpResponse != null) {
                                // APP激活
                                PrefsUtils.putString(context, "app_active", "0");

                                // The entire reply object is re-serialised and stored under
                                // "app_config", separately from the individual values extracted
                                // below.
                                String json = new Gson().toJson(appBootUpResponse);
                                // APP配置
                                String appcfg = appBootUpResponse.getAppcfg();
                                // 微信开发平台应用标识
                                String wxappid = appBootUpResponse.getWxappid();
                                // 阿里云登录安全校验秘钥
                                String alyloginsec = appBootUpResponse.getAlyloginsec();
                                // OSS服务校验信息
                                String ossbucket = appBootUpResponse.getOssbucket();
                                // OSS服务校验信息
                                String ossendpoint = appBootUpResponse.getOssendpoint();
                                // OSS服务校验信息
                                String osshttpurl = appBootUpResponse.getOsshttpurl();
                                // OSS服务上传文件地址
                                String ossupdir = appBootUpResponse.getOssupdir();
                                if (!TextUtils.isEmpty(json)) {
                                    PrefsUtils.putString(context, "app_config", json);
                                }
                                // appcfg is itself a JSON string that is parsed into AppCfgBean.
                                // Each of its four values overwrites its preference only when
                                // non-empty, so a blank value keeps the previously stored one. If
                                // fromJson throws, RxJava routes the exception to the error
                                // consumer below, which shows the fallback toast after any earlier
                                // preference writes have already happened.
                                if (!TextUtils.isEmpty(appcfg)) {
                                    AppCfgBean appCfgBean = new Gson().fromJson(appcfg, AppCfgBean.class);
                                    String featurenumber = appCfgBean.getFeaturenumber();
                                    if (!TextUtils.isEmpty(featurenumber)) {
                                        PrefsUtils.putString(context, "feature_number", featurenumber);
                                    }
                                    String zrtype = appCfgBean.getZrtype();
                                    if (!TextUtils.isEmpty(zrtype)) {
                                        PrefsUtils.putString(context, "zr_type", zrtype);
                                    }
                                    String zrqyid = appCfgBean.getZrqyid();
                                    if (!TextUtils.isEmpty(zrqyid)) {
                                        PrefsUtils.putString(context, "zr_qy_id", zrqyid);
                                    }
                                    String zrkfurl = appCfgBean.getZrkfurl();
                                    if (!TextUtils.isEmpty(zrkfurl)) {
                                        PrefsUtils.putString(context, "zr_qy_url", zrkfurl);
                                    }
                                }
                                // These AppConfig fields are static, so the values last only for
                                // this process. Each one is replaced only when the reply carries a
                                // non-empty value, so otherwise its current value stays.
                                if (!TextUtils.isEmpty(wxappid)) {
                                    AppConfig.appId = wxappid;
                                }
                                if (!TextUtils.isEmpty(alyloginsec)) {
                                    AppConfig.encodedValue = alyloginsec;
                                }
                                if (!TextUtils.isEmpty(ossbucket)) {
                                    AppConfig.projectName = ossbucket;
                                }
                                if (!TextUtils.isEmpty(ossendpoint)) {
                                    AppConfig.baseUrl = ossendpoint;
                                }
                                if (!TextUtils.isEmpty(osshttpurl)) {
                                    AppConfig.ossHttpUrl = osshttpurl;
                                }
                                if (!TextUtils.isEmpty(ossupdir)) {
                                    AppConfig.uploadFieldName = ossupdir;
                                }
                            }
                        } else {
                            // 失败
                            String rd = response.getRd();
                            if (!TextUtils.isEmpty(rd)) {
                                ToastUtils.show(SplashActivity.this, rd);
                            } else {
                                ToastUtils.show(SplashActivity.this, "异常");
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Network failures, parse failures and exceptions thrown by the success
                        // consumer all end here: the stack trace is printed and a generic toast is
                        // shown.
                        Throwable throwable = (Throwable) o;
                        throwable.printStackTrace();
                        ToastUtils.show(SplashActivity.this, "异常");
                    }
                }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * Runs only while "make_speakers" is empty, so once a list has been cached, later launches
     * make no request.
     */
    public final void fetchSpeakers() {
        String speakers = PrefsUtils.getStringOrNull(context, "make_speakers");
        if (TextUtils.isEmpty(speakers)) {
            speakersDisposable = ApiRequests.getAnchors()
                    .subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            BaseResponse response = (BaseResponse) o;
                            if ("0".equals(response.getRc())) {
                                // 成功
                                AnchorResponse anchorResponse = (AnchorResponse) response.getModel();
                                if (anchorResponse != null) {
                                    List<SpeakerBean> defaultTtszhuboList = anchorResponse.getDefaultTtszhuboList();
                                    List<SpeakerBean> redefaultTtszhuboList = new ArrayList<>();
                                    // Keeps only the first four speakers and marks only the first
                                    // as selected. For example, with six entries, entries 0 to 3
                                    // are kept (0 selected, 1 to 3 not) and entries 4 and 5 are
                                    // dropped. The flags are set on the reply's own objects before
                                    // they are copied into the new list.
                                    for (int i = 0; i < defaultTtszhuboList.size(); i++) {
                                        if (i < 4) {
                                            if (i == 0) {
                                                defaultTtszhuboList.get(i).setSelect(true);
                                            } else {
                                                defaultTtszhuboList.get(i).setSelect(false);
                                            }
                                            redefaultTtszhuboList.add(defaultTtszhuboList.get(i));
                                        }
                                    }
                                    String json = new Gson().toJson(redefaultTtszhuboList);
                                    // The trimmed list is stored as JSON. An empty reply list
                                    // stores an empty JSON array, which is non-empty text, so the
                                    // request is skipped on later launches too.
                                    PrefsUtils.putString(context, "make_speakers", json);
                                }
                            } else {
                                // 失败
                                String rd = response.getRd();
                                if (!TextUtils.isEmpty(rd)) {
                                    ToastUtils.show(SplashActivity.this, rd);
                                } else {
                                    ToastUtils.show(SplashActivity.this, "异常");
                                }
                            }
                        }
                    }, new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            Throwable throwable = (Throwable) o;
                            throwable.printStackTrace();
                            ToastUtils.show(SplashActivity.this, "异常");
                        }
                    }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        }
    }

    @Override
    public View getLayoutView() {
        // Inflates without a parent and checks each required child in order. id always holds the
        // view currently being checked, so the exception names the first one missing. The root
        // must be a RelativeLayout for the cast below to succeed. The binding is stored in model
        // before its root is returned.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        int id = R.id.iv_splash_logo;
        ImageView imageView = view.findViewById(R.id.iv_splash_logo);
        if (imageView != null) {
            id = R.id.ll_splash_name;
            LinearLayout linearLayout = view.findViewById(R.id.ll_splash_name);
            if (linearLayout != null) {
                id = R.id.splash_container;
                FrameLayout frameLayout = view.findViewById(R.id.splash_container);
                if (frameLayout != null) {
                    return (model = new ItemRootBinding((RelativeLayout) view, imageView, linearLayout, frameLayout)).rootLayout;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Starts the OAID SDK with a listener wrapping NoOpCallback; only the SDK's return code is
        // logged, under OaidListener's class name.
        OaidListener oaidListener = new OaidListener(NoOpCallback.INSTANCE);
        long sdkStartTimeStamp = System.currentTimeMillis();
        int ret = MdidSdkHelper.InitSdk(this, true, oaidListener);
        long sdkEndTimeStamp = System.currentTimeMillis();
        Log.d(OaidListener.class.getSimpleName(), "return value: " + String.valueOf(ret));

        // Compares today's yyyy-MM-dd string, taken from the default time zone, with the stored
        // one; the stored value defaults to "", so the very first launch also counts as a new day.
        // Only flags currently at "0" become "2", and the other values are left alone. Today's
        // string is then stored on every run.
        String lastLaunchTime = PrefsUtils.getStringOrDefault(context, "last_launch_time", "");
        Calendar calendar = Calendar.getInstance();
        Date curDate = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String curDateTime = simpleDateFormat.format(curDate);
        if (!lastLaunchTime.equals(curDateTime)) {
            String appActiveStatus = PrefsUtils.getStringOrDefault(context, "app_active", "");
            String userActiveStatus = PrefsUtils.getStringOrDefault(context, "user_active", "");
            if ("0".equals(appActiveStatus)) {
                PrefsUtils.putString(context, "app_active", "2");
            }
            if ("0".equals(userActiveStatus)) {
                PrefsUtils.putString(context, "user_active", "2");
            }
        }
        PrefsUtils.putString(context, "last_launch_time", curDateTime);

        // first_launch defaults to true, and nothing in this method stores false. While it stays
        // true, every launch shows the dialog and skips all three requests below.
        boolean isFirstLaunch = PrefsUtils.getBoolean(context, "first_launch", true);
        if (isFirstLaunch) {
            AgreementDialog agreementDialog = new AgreementDialog();
            Bundle bundle = new Bundle();
            agreementDialog.setArguments(bundle);
            agreementDialog.setOnClickAgreementListener(new SplashAgreementCallback(this));
            agreementDialog.show(getSupportFragmentManager(), "AgreementDialogFragment");
        } else {
            // Both requests are asynchronous, and registerDevice schedules navigation 2000 ms
            // later. As a result, navigation can happen before the config or speaker replies
            // arrive.
            fetchAppConfig();

            fetchSpeakers();

            registerDevice();

            AppUtils.setStarted(true);
        }
    }

    @Override
    public void initListener() {

    }
}
