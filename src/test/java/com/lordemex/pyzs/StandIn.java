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
        AppConfig.apiBaseUrl = server.url();
        AppConfig.rsaPublicKey = server.publicKey();
        AppConfig.rsaPrivateKey = server.appPrivateKey();
        RetrofitProvider.retrofit = null;
        DbManager.instance = null;
        SessionHolder.instance = null;
        LoadingDialog.dialog = null;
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
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** Runs the main looper, without moving its clock, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
        }
    }
}
