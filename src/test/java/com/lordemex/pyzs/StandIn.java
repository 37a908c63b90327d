package com.lordemex.pyzs;

import android.provider.Settings;

import app.config.AppConfig;
import app.db.manager.DbManager;
import app.db.manager.SessionHolder;
import app.net.RetrofitProvider;
import app.util.LoadingDialog;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.ApiServer;

/** Starts the stand-in server and points the app's settings at it; the device gets an Android id. */
public class StandIn {
    public static ApiServer start() throws Exception {
        ApiServer server = new ApiServer();
        // The config is pointed at this server, and the cached Retrofit is dropped so the next
        // request builds a client with the new base URL.
        AppConfig.apiBaseUrl = server.url();
        AppConfig.rsaPublicKey = server.publicKey();
        AppConfig.rsaPrivateKey = server.appPrivateKey();
        RetrofitProvider.retrofit = null;
        // These singletons and statics outlive a test, so they are reset to keep one test's
        // database, session, dialog, sticky events and pay listeners out of the next.
        DbManager.instance = null;
        SessionHolder.instance = null;
        LoadingDialog.dialog = null;
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        app.pay.PayNotifier.listeners.clear();
        device();
        return server;
    }

    static java.nio.file.Path storage;

    /**
     * The device: an Android id, and one shared storage folder for the whole run, since the app
     * keeps its storage paths in static fields.
     */
    public static void device() throws java.io.IOException {
        if (storage == null) {
            storage = java.nio.file.Files.createTempDirectory("sdcard");
        }
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // A fixed Android id makes the device the same in every test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** Logs in through the app's own phone login screen. */
    public static void logIn(ApiServer server, String phone) throws Exception {
        // The server accepts this code for the phone under the "1:" key. The same code is typed
        // below.
        server.smsCodes.put("1:" + phone, "246810");
        com.lordemex.pyzs.activity.BindPhoneActivity bind = org.robolectric.Robolectric.buildActivity(com.lordemex.pyzs.activity.BindPhoneActivity.class,
                new android.content.Intent().putExtra("req_type", "login")).setup().get();
        bind.model.passwordInput.setText(phone);
        bind.model.codeInput.setText("246810");
        bind.model.agreementCheck.setChecked(true);
        bind.model.loginButton.performClick();
        // Login is done once the screen finishes itself.
        await(bind::isFinishing);
    }

    /** The VIP centre, open and its plans loaded. */
    public static com.lordemex.pyzs.activity.OpenVipActivity openVip() throws Exception {
        com.lordemex.pyzs.activity.OpenVipActivity vip = org.robolectric.Robolectric.buildActivity(com.lordemex.pyzs.activity.OpenVipActivity.class,
                new android.content.Intent().putExtra("key_data", new android.os.Bundle())).setup().get();
        // The plans are loaded once vipType is set.
        await(() -> vip.vipType != null);
        return vip;
    }

    /**
     * Becomes a super VIP as a user does: logs in, orders the first super VIP plan by WeChat Pay,
     * the payment arrives at the server and WeChat answers the app.
     */
    public static com.lordemex.pyzs.activity.OpenVipActivity superVip(ApiServer server, String phone) throws Exception {
        logIn(server, phone);
        com.lordemex.pyzs.activity.OpenVipActivity vip = openVip();
        vip.mBinding.contentLayout.performClick();
        vip.mBinding.nameText.performClick();
        // The order id exists only after the order request returns, and markPaid needs it.
        await(() -> vip.orderId != null);
        // The payment reaches the server before WeChat's answer, so the app finds the order paid
        // when it checks after the answer.
        server.markPaid(vip.orderId);
        weChatAnswers(new com.tencent.mm.opensdk.modelpay.PayResp(), com.lordemex.pyzs.wxapi.WXPayEntryActivity.class);
        await(() -> app.util.PrefsUtils.isValidSvip(vip));
        return vip;
    }

    /** The splash screen's boot-up, as on any launch after the first. */
    public static void bootUp() throws Exception {
        // Without this flag the agreement dialog would hold the splash screen. app_config being
        // stored marks boot-up as done.
        app.util.PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "first_launch", false);
        org.robolectric.Robolectric.buildActivity(com.lordemex.pyzs.activity.SplashActivity.class).setup();
        await(() -> app.util.PrefsUtils.getStringOrNull(RuntimeEnvironment.getApplication(), "app_config") != null);
    }

    /**
     * WeChat's part: it answers the app's request by starting the app's entry activity with the
     * response, signed as WeChat signs it.
     */
    public static <T extends android.app.Activity> T weChatAnswers(com.tencent.mm.opensdk.modelbase.BaseResp resp, Class<T> entry) {
        android.os.Bundle bundle = new android.os.Bundle();
        // The response fields go into the bundle first. The checksum is computed from the same
        // content, version and package values as the extras beside it, so change them together.
        resp.toBundle(bundle);
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), entry).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", resp.getType())
                .putExtra("_mmessage_content", "weixin://sendresp")
                .putExtra("_mmessage_sdkVersion", 638058496)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("weixin://sendresp", 638058496, "com.tencent.mm"));
        return org.robolectric.Robolectric.buildActivity(entry, intent).setup().get();
    }

    /**
     * Taps a row's play control three times while its track takes 500 ms to prepare: the second
     * tap stops the track that still prepares, and the third plays it.
     */
    public static void tapPlayWhilePreparing(androidx.recyclerview.widget.RecyclerView list, int id) {
        // The 500 ms preparation outlasts all three taps, because row only runs tasks already due
        // and never advances the clock. The provider stays set for the rest of the test.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 500));
        for (int tap = 0; tap < 3; tap++) {
            ServiceTest.row(list, 0).findViewById(id).performClick();
        }
    }

    /** Runs the main looper, its clock a frame on each turn, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The 10 s limit runs on the real clock. Each turn advances the looper clock 16 ms and
        // sleeps 20 ms so background threads such as network calls can progress.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }
}
