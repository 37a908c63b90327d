package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.network.crypto.Base64Codec;

import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The app's own helpers that the screens share.
 */
public class AppUtils {
    /** Set once the user agreed to the terms and the app may start its services. */
    public static boolean started;

    public static void r0(boolean started) {
        AppUtils.started = started;
    }

    public static boolean R(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /** Decrypts RSA data with a Base64 PKCS#8 private key. */
    public static byte[] w(byte[] data, String privateKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey))));
        return cipher.doFinal(data);
    }

    /** Sizes a placeholder view to the status bar's height, for screens drawn under the bar. */
    public static void E(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        view.getLayoutParams().height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(view.getLayoutParams());
    }

    /** A transparent status bar over the screen, with dark icons when light is true. */
    public static void P(Activity activity, boolean light) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | (light ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
    }

    /** Asks WeChat to sign the user in; WeChat answers through WXEntryActivity. */
    public static void w0(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }
}
