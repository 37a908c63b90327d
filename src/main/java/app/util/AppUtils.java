package app.util;

import android.content.Context;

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
}
