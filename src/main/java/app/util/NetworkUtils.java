/*
 * Static helpers that read connectivity, the storage permission and the device's IPv4 address,
 * format durations and file names, and copy text to the clipboard. Each method works on its own
 * and keeps no state. Errors end in fallback values: false, an empty string, or the unchanged
 * input.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network state and addresses.
 */
public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When the system service is missing, or there is no active network, the result is false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean hasStoragePermission(Context context) {
        return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /** A length in milliseconds as "mm:ss". */
    public static String formatDuration(int millis) {
        // Negative lengths count as zero. Dividing truncates, so 125900 ms gives 125 seconds,
        // which formats as "02:05". Minutes are not capped at 59: an hour is shown as "60:00".
        int seconds = Math.max(0, millis) / 1000;
        return String.format(java.util.Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A file name without its extension: "song.mp3" gives "song". */
    public static String trimExtension(String name) {
        int dot = name.lastIndexOf('.');
        // The test dot > 0 keeps names that start with a dot, such as ".nomedia", whole. Only the
        // last extension goes, so "a.tar.gz" gives "a.tar". A name with no dot comes back
        // unchanged.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Puts the text on the clipboard; false when there is no clipboard. */
    public static boolean copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /** The first IPv4 address that is not loopback, or "" when there is none. */
    public static String getIpv4Address(Context context) {
        try {
            // The first match in the enumeration order of interfaces and addresses wins, so on a
            // device with several networks the chosen address depends on that order.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing interfaces is only logged, and the method falls through to
            // return "".
            e.printStackTrace();
        }
        return "";
    }
}
