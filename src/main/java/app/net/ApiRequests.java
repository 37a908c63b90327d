/*
 * Static entry points for network calls: most build a form parameter map, fetch the service from
 * RetrofitProvider, map the raw ResponseBody through a converter into a typed result, run the
 * request on the IO scheduler and deliver results on the Android main thread. Nothing is sent
 * until something subscribes, and network or parse failures reach the subscriber's error callback.
 */
package app.net;

import com.lordemex.pyzs.base.BaseApplication;
import com.lordemex.pyzs.bean.AnchorResponse;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.CheckVersionResponse;
import com.lordemex.pyzs.bean.DeviceInfoResponse;
import com.lordemex.pyzs.bean.LoginResponse;
import com.lordemex.pyzs.bean.SyncTtsResponse;

import app.util.PrefsUtils;
import common.util.ResourceUtils;

import java.util.HashMap;

public class ApiRequests {
    /**
     * Streams the file at url into path; the emitted value is what FileDownloadConverter returns
     * after writing the stream.
     */
    public static io.reactivex.Observable<Boolean> downloadFile(String url, String path) {
        // subscribeOn puts both the download and the file write on the IO scheduler, so the main
        // thread is not blocked; only the result is observed on main.
        return RetrofitProvider.getApiService()
                .downloadByUrl(url)
                .map(new FileDownloadConverter(path))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static io.reactivex.Observable<BaseResponse<CheckVersionResponse>> checkVersion() {
        // The upgrade check sends no fields; an empty form body is still posted.
        HashMap<String, Object> paramsMap = new HashMap<>();
        return RetrofitProvider.getApiService()
                .getUpgradeInfo(paramsMap)
                .map(CheckVersionResponseConverter.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends an empty parameter map and parses the body with AnchorResponseParser.
     */
    public static io.reactivex.Observable<BaseResponse<AnchorResponse>> getAnchors() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        return RetrofitProvider.getApiService()
                .queryTtsZhuBo(paramsMap)
                .map(AnchorResponseParser.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static io.reactivex.Observable<BaseResponse<LoginResponse>> login() {
        // Falls back to "1" when no user_active preference is stored, so a first login sends
        // active=1.
        String active = PrefsUtils.getStringOrDefault(BaseApplication.appContext, "user_active", "1");
        HashMap paramsMap = ResourceUtils.mapOf("active", active);
        return RetrofitProvider.getApiService()
                .queryUserAllInfo(paramsMap)
                .map(UserAllInfoParser.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static io.reactivex.Observable<BaseResponse<SyncTtsResponse>> syncTts(String text, String anchor_id, String volume, String speed, String pitch,
                                                                 String sample_rate, String audio_type, String is_nerve_url, String emotion, String emotion_degree) {
        // Parameter names differ from the form keys: anchor_id goes out as zbid, sample_rate as
        // samplerate, audio_type as audiotype, is_nerve_url as isurl and emotion_degree as
        // emotiondegree. Every value must be non-null, since Retrofit rejects null field values.
        HashMap paramsMap = ResourceUtils.mapOf("text", text, "zbid", anchor_id);
        paramsMap.put("volume", volume);
        paramsMap.put("speed", speed);
        paramsMap.put("pitch", pitch);
        paramsMap.put("samplerate", sample_rate);
        paramsMap.put("audiotype", audio_type);
        paramsMap.put("isurl", is_nerve_url);
        paramsMap.put("emotion", emotion);
        paramsMap.put("emotiondegree", emotion_degree);
        return RetrofitProvider.getApiService()
                .synctts(paramsMap)
                .map(SyncTtsParser.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static io.reactivex.Observable<BaseResponse<DeviceInfoResponse>> getDeviceInfo(String getdid, String mac, String net, String fcttype, String fctno, String newver, String gtid, String oaid, String adrdid, String v6ip) {
        HashMap paramsMap = ResourceUtils.mapOf("getdid", getdid, "mac", mac);
        // os is fixed to "1"; imsi, ua, jgid, vvid, opid, xmid and hwid are always sent as empty
        // strings, while the other fields come from the arguments.
        paramsMap.put("os", "1");
        paramsMap.put("net", net);
        paramsMap.put("imsi", "");
        paramsMap.put("ua", "");
        paramsMap.put("fcttype", fcttype);
        paramsMap.put("fctno", fctno);
        paramsMap.put("newver", newver);
        paramsMap.put("gtid", gtid);
        paramsMap.put("jgid", "");
        paramsMap.put("vvid", "");
        paramsMap.put("opid", "");
        paramsMap.put("xmid", "");
        paramsMap.put("hwid", "");
        paramsMap.put("oaid", oaid);
        paramsMap.put("adrdid", adrdid);
        paramsMap.put("v6ip", v6ip);
        return RetrofitProvider.getApiService()
                .updateDeviceInfo(paramsMap)
                .map(DeviceInfoResponseConverter.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
