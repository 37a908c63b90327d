/*
 * Reads and writes the private preferences file sp_store_pyzs, which every method here uses. User
 * info, user rich data and app config are stored as JSON under user_info, user_rich and app_config
 * and turned back into beans with Gson. The login, VIP and at-will checks build on those readers
 * and treat a missing bean as false. Writes use commit, so they block until the file is written
 * and return whether that succeeded.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.AppBootUpResponse;
import com.lordemex.pyzs.bean.LoginResponse;

public class PrefsUtils {

    public static boolean isAtWill(Context context) {
        AppBootUpResponse appBootUpResponse = getAppConfig(context);
        // Only the exact string "1" counts as set; "0", "true" or a missing config all give false.
        return appBootUpResponse != null ?
                "1".equals(appBootUpResponse.getIsatwill()) : false;
    }

    public static void clearUserData(Context context) {
        // Removes the three user keys in one synchronous commit; other keys, such as app_config,
        // stay.
        SharedPreferences sp =  context.getSharedPreferences("sp_store_pyzs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("user_info");
        editor.remove("user_rich");
        editor.remove("uid");
        editor.commit();
    }

    public static boolean isLoggedIn(Context context) {
        LoginResponse.UserInfoBean userInfo = getUserInfo(context);

        String uid = "";
        // Logged in means stored user info exists and carries a non-empty uid. The separate "uid"
        // key is not consulted.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUid())) {
            uid =  userInfo.getUid();
        }

        return !TextUtils.isEmpty(uid);
    }

    public static boolean isValidVip(Context context) {
        LoginResponse.UserRichBean userRichBean = getUserRich(context);
        // Applies the same "1" rule as isAtWill to the stored user_rich data.
        return userRichBean != null ?
                "1".equals(userRichBean.getIsvalidvip()) : false;
    }

    public static boolean isValidSvip(Context context) {
        LoginResponse.UserRichBean userRichBean = getUserRich(context);
        return userRichBean != null ?
                "1".equals(userRichBean.getIsvalidsvip()) : false;
    }

    public static LoginResponse.UserInfoBean getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sp_store_pyzs", Context.MODE_PRIVATE);
        String userInfo = sp.getString("user_info", "");
        LoginResponse.UserInfoBean userInfoBean = null;
        // An absent or empty user_info entry gives null. Malformed JSON is not caught here, so
        // Gson's exception reaches the caller.
        if (!TextUtils.isEmpty(userInfo)) {
            userInfoBean =  new Gson().fromJson(userInfo, LoginResponse.UserInfoBean.class);
            if (userInfoBean != null) {
                return userInfoBean;
            }
        }
        return userInfoBean;
    }

    public static LoginResponse.UserRichBean getUserRich(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sp_store_pyzs", Context.MODE_PRIVATE);
        String userRich = sp.getString("user_rich", "");
        LoginResponse.UserRichBean userRichBean = null;
        if (!TextUtils.isEmpty(userRich)) {
            // Follows the same null and JSON rules as getUserInfo.
            userRichBean =  new Gson().fromJson(userRich, LoginResponse.UserRichBean.class);
            if (userRichBean != null) {
                return userRichBean;
            }
        }
        return userRichBean;
    }

    public static AppBootUpResponse getAppConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sp_store_pyzs", Context.MODE_PRIVATE);
        String appConfigStr = sp.getString("app_config", "");
        AppBootUpResponse appBootUpResponse = null;

        if (!TextUtils.isEmpty(appConfigStr)) {
            // Follows the same rules again: null when app_config is absent or empty.
            appBootUpResponse = new Gson().fromJson(appConfigStr, AppBootUpResponse.class);
            if (appBootUpResponse != null) {
                return appBootUpResponse;
            }
        }


        return null;
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // SharedPreferences throws ClassCastException when the key holds a value of another type;
        // the same holds for getInt.
        return context.getSharedPreferences("sp_store_pyzs", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp =  context.getSharedPreferences("sp_store_pyzs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static String getStringOrNull(Context context, String key) {
        // Returns null when the key is absent, unlike getStringOrDefault.
        return context.getSharedPreferences("sp_store_pyzs", Context.MODE_PRIVATE).getString(key, null);
    }

    public static String getStringOrDefault(Context context, String key, String defaultStr) {
        return context.getSharedPreferences("sp_store_pyzs", Context.MODE_PRIVATE).getString(key, defaultStr);
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences sp =  context.getSharedPreferences("sp_store_pyzs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit returns false if the write to storage failed.
        return editor.commit();
    }

    public static int getInt(Context context, String key, int defaultI) {
        return context.getSharedPreferences("sp_store_pyzs", Context.MODE_PRIVATE).getInt(key, defaultI);
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences sp =  context.getSharedPreferences("sp_store_pyzs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

}
