/*
 * Encrypts a JSON request body with AES, keyed by the UTF-8 bytes of aesKey, and returns the
 * ciphertext as text via Base64Codec.
 */
package app.network.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求数据加密类: the mirror of ResponseDecryptor.
 */
public class RequestEncryptor {
    public static String encrypt(String json, String aesKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 length must be 16, 24 or 32 bytes, or init throws InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.getBytes("utf-8"), "AES"));
        return Base64Codec.encode(cipher.doFinal(json.getBytes("utf-8")));
    }
}
