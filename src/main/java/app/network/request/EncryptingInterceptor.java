/*
 * Rewrites each outgoing POST into an encrypted form body and passes other requests on unchanged.
 * encryptBody gathers common parameters from stored preferences together with the original form
 * fields, turns three known JSON fields into objects, and serializes everything into one JSON
 * string. That string is encrypted with a fresh random 16-character AES key through
 * RequestEncryptor. The key itself is RSA-encrypted with the app's public key, Base64-encoded, and
 * sent as the sec field beside the req, qf and iv fields.
 */
package app.network.request;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.AppConfig;
import app.network.crypto.Base64Codec;
import app.network.crypto.RequestEncryptor;
import app.util.PrefsUtils;

import com.google.gson.Gson;
import com.lordemex.pyzs.base.BaseApplication;
import com.lordemex.pyzs.bean.CrtLiveWorkRequest;
import com.lordemex.pyzs.bean.InvoiceBean;
import com.lordemex.pyzs.bean.MakeWorksRequest;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 加密POST请求参数
 */
public class EncryptingInterceptor implements Interceptor {

    public static final MediaType FORM_MEDIA_TYPE = MediaType
            .parse("application/x-www-form-urlencoded;charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String method = request.method();
        if ("POST".equals(method)) {
            RequestBody oldBody = request.body();
            // The request returned by encryptBody replaces the original, so the chain sends the
            // encrypted body; GET and other methods proceed as built.
            request = encryptBody(oldBody, request);
        } else if ("GET".equals(method)) {
        }

        return chain.proceed(request);
    }

    private Request encryptBody(RequestBody oldBody, Request request) {
        RequestBody body = oldBody;
        String encryptedString = "";
        FormBody.Builder builder = new FormBody.Builder();

        /*添加公共参数*/
        //获取当前时间
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        // Second-precision local timestamp in yyyyMMddHHmmss form.
        builder.add("t", sdf.format(new Date(currentTimeMillis)));
        //获取qd
        String qd = PrefsUtils.getStringOrDefault(BaseApplication.appContext, "channel", "");
        builder.add("qd", qd);
        //没有则填空
        builder.add("bimei", PrefsUtils.getStringOrDefault(BaseApplication.appContext, "bimei", ""));
        builder.add("simei", PrefsUtils.getStringOrDefault(BaseApplication.appContext, "simei", ""));
        builder.add("did", PrefsUtils.getStringOrDefault(BaseApplication.appContext, "did", ""));
        builder.add("uid", PrefsUtils.getStringOrDefault(BaseApplication.appContext, "uid", ""));
        builder.add("ver", PrefsUtils.getStringOrDefault(BaseApplication.appContext, "app_version", ""));

        /*添加业务参数*/
        List<MakeWorksRequest> makeWorksRequests = new ArrayList<>();
        CrtLiveWorkRequest liveWorkRequest = null;
        List<InvoiceBean> invoiceBeans = new ArrayList<>();

        // Only a FormBody is read; any other body type adds no fields, so just the common
        // parameters are encrypted.
        if (body instanceof FormBody) {
            FormBody formBody = ((FormBody) body);
            int size = formBody.size();
            for (int i = 0; i < size; i++) {
                String name = formBody.encodedName(i);
                if ("make_works_request".equals(name)) {
                    String value = formBody.value(i);
                    // These three fields carry JSON and are parsed into objects so they nest as
                    // structures in the final JSON instead of as escaped strings.
                    makeWorksRequests = new Gson().fromJson(value, new MakeWorksRequestListType(this).getType());
                } else if ("live_works_request".equals(name)) {
                    String value = formBody.value(i);
                    liveWorkRequest = new Gson().fromJson(value, CrtLiveWorkRequest.class);
                } else if ("invoice_list".equals(name)) {
                    String value = formBody.value(i);
                    invoiceBeans = new Gson().fromJson(value, new InvoiceListType(this).getType());
                } else {
                    // addEncoded keeps the original URL encoding; build.value later returns the
                    // decoded text for the map.
                    builder.addEncoded(name, formBody.encodedValue(i));
                }
            }
        }

        FormBody build = builder.build();

        /**
         * 初始化HashMap对象
         * 向map中放入请求中的参数集合以及业务对象
         */
        HashMap<String, Object> paramsMap = new HashMap<>();
        //遍历build，取出其中的参数
        if (null != build) {
            try {
                for (int i = 0; i < build.size(); ++i) {
                    // The common parameters were added first, so a caller field with the same name
                    // overwrites them in the map.
                    paramsMap.put(build.name(i), build.value(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /*将list赋值*/
        if (makeWorksRequests != null && makeWorksRequests.size() > 0) {
            paramsMap.put("list", makeWorksRequests);
        }

        /*将直播作品参数赋值*/
        if (liveWorkRequest != null) {
            paramsMap.put("model4LiveWork", liveWorkRequest);
        }

        /*开具发票list*/
        if (null != invoiceBeans && invoiceBeans.size() > 0) {
            // Shares the key "list" with the make-works list, so if both are present the invoice
            // list replaces it.
            paramsMap.put("list", invoiceBeans);
        }

        //获取参数
        String params = new Gson().toJson(paramsMap);

        //获取qf
        SharedPreferences sp = BaseApplication.appContext
                .getSharedPreferences("sp_store_pyzs", Context.MODE_PRIVATE);
        // qf comes from a different preference store than qd, with a fixed fallback value.
        String qf = sp.getString("channel", "110510");

        //获取iv
        String iv = PrefsUtils.getStringOrDefault(BaseApplication.appContext, "app_version", "");

        try {
            /*获取16位随机字符串*/
            String aesKey = "";
            int length = 16;
            String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            SecureRandom random = new SecureRandom();
            StringBuilder sb = new StringBuilder(length);

            for (int i = 0; i < length; i++) {
                // nextInt(62) covers exactly the 62-character alphabet, giving a 16-character key
                // of 16 ASCII bytes for the AES step.
                int number = random.nextInt(62);
                sb.append(str.charAt(number));
            }
            aesKey = sb.toString();

            //加密提交数据
            String req = RequestEncryptor.encrypt(params, aesKey);

            /*RSA加密*/
            byte[] aesBtyes = aesKey.getBytes();
            byte[] sec = null;

            try {
                //内置公钥
                String pubkey = AppConfig.rsaPublicKey;

                //1.构建密钥工厂
                KeyFactory factory;
                factory = KeyFactory.getInstance("RSA");

                //2.初始化公钥,使用x509对公钥进行编码
                byte[] decode = Base64Codec.decode(pubkey);
                // The configured key must be Base64 of an X.509 public key; decode returns null
                // for malformed text, and key construction then fails into the catch below.
                X509EncodedKeySpec spec = new X509EncodedKeySpec(decode);

                //3.产生公钥
                PublicKey publicKey = factory.generatePublic(spec);

                //4.获取加密对象
                Cipher cipher = null;
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

                //5.初始化加密信息，两个参数，一个是模式，使用公钥进行加密
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);

                //6.加密字节数组
                byte[] result = cipher.doFinal(aesBtyes);
                // If any RSA step fails, sec stays null and encode returns null for it.
                sec = result;

            } catch (Exception e) {
                e.printStackTrace();
            }

            //对加密后的密钥进行Base64编码
            String secString = Base64Codec.encode(sec);
            // req and sec are URL-encoded because Base64 text may contain '+', '/' and '='; qf and
            // iv are appended as stored.
            encryptedString = "req=" + URLEncoder.encode(req, "UTF-8") + "&sec=" + URLEncoder.encode(secString, "UTF-8")
                    + "&qf=" + qf + "&iv=" + iv;
        } catch (Exception e) {
            e.printStackTrace();
        }

        //创建加密后的请求
        if (null != encryptedString) {
            // If an exception occurred above, encryptedString is still empty and the request is
            // posted with an empty body.
            RequestBody requestBody = RequestBody.create(FORM_MEDIA_TYPE, encryptedString);
            request = request.newBuilder().post(requestBody).build();
        }

        return request;
    }
}
