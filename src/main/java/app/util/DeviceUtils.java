/*
 * Gathers device identity values: the Android ID (cached in preferences), a global IPv6 address,
 * the wlan0 MAC, the package name, the version code, and a 16-character slice of the Android ID's
 * MD5 stored under "bimei". Read failures are printed and replaced by a fallback such as "", null,
 * 0 or "unknown". cacheImei instead wraps a missing MD5 or UTF-8 in a RuntimeException.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.lordemex.pyzs.base.BaseApplication;

import java.io.UnsupportedEncodingException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class DeviceUtils {

    public static String getAndroidId(Context context){

        // A non-empty cached value is returned straight away, so once a value has been stored,
        // Settings is no longer queried.
        String androidId = PrefsUtils.getStringOrDefault(BaseApplication.appContext, "sk_android_id", "");
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }

        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The raw value is cached, not the "unknown" fallback below, so an ID that can't be
            // read is looked up again on the next call.
            PrefsUtils.putString(BaseApplication.appContext, "sk_android_id", androidId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (androidId == null || androidId.length() == 0) {
            androidId = "unknown";
        }

        return androidId;
    }

     /**
      * Returns the first global IPv6 address, without its scope suffix, or "" when there is none or
      * on SocketException.
      */
     public static String getIpv6Address() {
        InetAddress inetAddress = null;
        try {
            search:
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    // NetworkInterface表示网卡示例,InetAddress表示IP示例.
                    InetAddress address = enumIpAddr.nextElement();
                    // stop at the first IPv6 address that is not wildcard, link-local or loopback
                    if (address instanceof Inet6Address && !(address.isAnyLocalAddress()
                            || address.isLinkLocalAddress() || address.isLoopbackAddress())) {
                        inetAddress = address;
                        break search;
                    }
                }
            }
            // without such an address, none is sent
            if (inetAddress == null) {
                return "";
            }
            String localIPv6 = inetAddress.getHostAddress();
            // Only the text before a '%' scope suffix is returned.
            int index = localIPv6.indexOf('%');
            if (index > 0) {
                localIPv6 = localIPv6.substring(0, index);
            }
            return localIPv6;
        } catch (SocketException e) {
            e.printStackTrace();
            return "";
        }
    }


    public static String getWlanMac() {

        List<NetworkInterface> all = null;

        try {
            all = Collections.list(NetworkInterface.getNetworkInterfaces());
        } catch (SocketException e) {
            e.printStackTrace();
            return "";
        }

        for (NetworkInterface nif : all) {
            if (nif == null) continue;
            if (TextUtils.isEmpty(nif.getName())) continue;
            // Only the interface named wlan0, in any case, is read, and the first match ends the
            // search whether or not it has an address.
            if ("wlan0".equalsIgnoreCase(nif.getName())) {
                byte[] macBytes = new byte[0];
                try {
                    macBytes = nif.getHardwareAddress();
                } catch (SocketException e) {
                    e.printStackTrace();
                }
                // A missing or empty hardware address, including one whose read threw, leaves the
                // loop and returns "".
                if (macBytes == null || macBytes.length <= 0) {
                    break;
                }

                StringBuilder res1 = new StringBuilder();

                for (byte b : macBytes) {
                    // Formatter treats a negative byte as unsigned, so each byte gives two hex
                    // digits. Bytes 0x0A and 0xF3 give "0A:F3:", which is trimmed below to
                    // "0A:F3".
                    res1.append(String.format("%02X:", b));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }

                return res1.toString();
            }
        }

        return "";
    }


    /**
     * Synchronized on the DeviceUtils class. The name comes from the PackageInfo of this context's
     * own package.
     */
    public static synchronized String getPackageName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return  packageInfo.packageName;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when the package info can't be read.
        return null;
    }



    public static int getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        int code=0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stays 0 when the package is not found.
        return code;
    }


    public static void cacheImei(Context context) {


        String androidId = getAndroidId(context);
        // "unknown", the fallback from getAndroidId, equals Build.UNKNOWN, so nothing is cached
        // when there is no real ID.
        if (!TextUtils.isEmpty(androidId) && !Build.UNKNOWN.equals(androidId)) {
            byte[] md5;
            try {
                md5 = MessageDigest.getInstance("MD5").digest(
                        androidId.getBytes("UTF-8")
                );
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("NoSuchAlgorithmException", e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException", e);
            }
            StringBuilder builder = new StringBuilder(md5.length * 2);
            for (byte b : md5) {
                // The mask turns the signed byte into 0–255: -1 becomes 255, written "ff", and 10
                // becomes "0a" after padding.
                int x = (0xFF & b);
                // If it is a single digit, make sure it have 0 in front (proper padding)
                if (x < 0x10) {
                    builder.append("0");
                }
                builder.append(Integer.toHexString(x));
            }
            // The 16-byte digest gives 32 hex characters. Characters 8 through 23, 16 in all, are
            // committed under "bimei".
            PrefsUtils.putString(context, "bimei", builder.toString().substring(8, 24));
        }

    }




}
