/*
 * Decrypts a server response that carries an AES-encrypted payload and an RSA-encrypted AES key.
 * The key is URL-decoded, Base64-decoded and decrypted with the app's RSA private key, and its
 * last 16 characters become the AES key. The payload is then decrypted with AES/ECB/PKCS5Padding
 * into UTF-8 text, and any exception is printed and yields an empty string.
 */
package app.network.crypto;

import app.config.AppConfig;
import app.util.AppUtils;

import java.net.URLDecoder;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

/**
 * 返回数据解密类
 */
public class ResponseDecryptor {
    public static String decryptResponse(ResponseBody responseBody) {
        // 解密resp
        try {
            String response = responseBody.string();
            if (!response.contains("resp=")) {
                return "";
            }
            // Takes index 5 up to the first '&' as the payload and, skipping the five characters
            // after that '&', the rest as the key, so the body is expected to begin with "resp=".
            String enStr = response.substring(5, response.indexOf("&"));
            String enKey = response.substring(response.indexOf("&") + 5, response.length());
            enStr = URLDecoder.decode(enStr, "UTF-8");
            enKey = URLDecoder.decode(enKey, "UTF-8");
            byte[] keyByte = AppUtils.decryptByPrivateKey(Base64Codec.decode(enKey), AppConfig.rsaPrivateKey);
            String mingKey = new String(keyByte);
            // A 16-character ASCII tail yields 16 key bytes, i.e. an AES-128 key.
            String aesKey = mingKey.substring(mingKey.length() - 16);
            String sMiStr = null;
            if (enStr != null && aesKey != null) {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                Key aesSKEY = new SecretKeySpec(aesKey.getBytes("utf-8"), "AES");
                cipher.init(Cipher.DECRYPT_MODE, aesSKEY);
                byte[] b = cipher.doFinal(Base64Codec.decode(enStr));

                sMiStr = new String(b, "utf-8");
            }

            return sMiStr;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return "";
    }
}
