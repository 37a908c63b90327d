package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.network.crypto.Base64Codec;

import java.io.File;
import java.security.KeyFactory;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The app's own helpers that the screens share.
 */
public class AppUtils {
    /** Set once the user agreed to the terms and the app may start its services. */
    public static boolean started;

    public static void setStarted(boolean started) {
        AppUtils.started = started;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /** Decrypts RSA data with a Base64 PKCS#8 private key. */
    public static byte[] decryptByPrivateKey(byte[] data, String privateKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // The key string is Base64 of PKCS#8 bytes; doFinal takes a single RSA block, so longer
        // data throws.
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey))));
        return cipher.doFinal(data);
    }

    /** Sizes a placeholder view to the status bar's height, for screens drawn under the bar. */
    public static void setStatusBarHeight(View view) {
        // The system "status_bar_height" dimen is looked up by name; if it is missing, the view
        // gets height 0.
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        view.getLayoutParams().height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        // Setting the params again makes the changed height take effect in a new layout.
        view.setLayoutParams(view.getLayoutParams());
    }

    /** A transparent status bar over the screen, with dark icons when light is true. */
    public static void setTransparentStatusBar(Activity activity, boolean light) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN draws the content under the status bar; setStatusBarHeight can reserve
        // room for it.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | (light ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
    }

    /** Asks WeChat to sign the user in; WeChat answers through WXEntryActivity. */
    public static void sendWeChatAuth(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        // registerApp comes before sendReq so WeChat knows the app id.
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat sends this state back with its answer, so the receiver can tell this request
        // apart.
        req.state = "login";
        api.sendReq(req);
    }

    /** Whether a service of this class name is running in this app. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only an exact match on the full class name counts.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Parses a server time ("yyyy-MM-dd HH:mm:ss"); an empty or bad one gives the epoch. */
    public static Date parseTime(String time, DateFormatType type) {
        try {
            // A new SimpleDateFormat on each call keeps threads from sharing its parse state.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }

    /** Deletes what a folder holds, keeping the folder. */
    public static void clearFolder(File folder) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are cleared first because File.delete removes only an empty folder;
                // failed deletes are ignored.
                clearFolder(child);
                child.delete();
            }
        }
    }

    /** An audio file's length in milliseconds, 0 when it can't be read. */
    public static int getAudioDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path makes setDataSource throw IllegalArgumentException, which the catch turns
            // into 0.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // release always runs, and its failure cannot replace the returned value.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Hides the soft keyboard that a view brought up. */
    public static void hideSoftInput(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shares a saved audio or video file with the apps that take it. */
    public static void shareFile(Context context, String path, boolean audio, int target) {
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, "com.lordemex.pyzs.fileProvider", new File(path));
        // The read grant lets the chosen app open the content URI.
        Intent intent = new Intent(Intent.ACTION_SEND).setType(audio ? "audio/*" : "video/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the chooser.
        context.startActivity(Intent.createChooser(intent, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
