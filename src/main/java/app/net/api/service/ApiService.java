/*
 * Declares the server endpoints as Retrofit methods; each returns the raw ResponseBody so callers
 * such as ApiRequests can decrypt and parse it themselves through map steps. Most are form-encoded
 * POSTs whose fields come from one map, and all but ossSign return RxJava Observables.
 */
package app.net.api.service;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * A leading slash in each path resolves it from the host root of the base URL, dropping any path
 * part the base URL has.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("/v2base/common/updatedeviceinfo")
    Observable<ResponseBody> updateDeviceInfo(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2app/peiyin/customerservice")
    Observable<ResponseBody> customerService(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2base/thirdlogin/login4wechat")
    Observable<ResponseBody> wechatLogin(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2app/peiyin/music/qrybgmusicv5")
    Observable<ResponseBody> queryBgMusic(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2app/peiyin/work/uptwork")
    Observable<ResponseBody> uploadWork(@FieldMap Map<String, Object> paramsMap);

    /**
     * ApiRequests.syncTts fills this map with text, zbid and voice settings.
     */
    @FormUrlEncoded
    @POST("/v2app/peiyin/synctts")
    Observable<ResponseBody> synctts(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2base/common/bootup")
    Observable<ResponseBody> bootUp(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2app/peiyin/music/qrysampletextv5")
    Observable<ResponseBody> querySampleText(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2base/common/getsmscode")
    Observable<ResponseBody> getSmsCode(@FieldMap Map<String, Object> paramsMap);

    @Streaming
    @GET
    Observable<ResponseBody> downloadByUrl(@Url String fileUrl);

    @FormUrlEncoded
    @POST("/v2base/business/openvip")
    Observable<ResponseBody> openVip(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2base/business/updatecrgstatus")
    Observable<ResponseBody> updateCrgStatus(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2base/user/qryuserrich")
    Observable<ResponseBody> queryUserRich(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2base/common/getimgcode")
    Observable<ResponseBody> getImgCode(@FieldMap Map<String, Object> paramsMap);

    @GET
    Observable<ResponseBody> getUrl(@Url String urlStr);

    @FormUrlEncoded
    @POST("/v2base/user/qryuserallinfo")
    Observable<ResponseBody> queryUserAllInfo(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2app/peiyin/music/qryttszhubov5")
    Observable<ResponseBody> queryTtsZhuBo(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2app/peiyin/work/crtwork")
    Observable<ResponseBody> createWork(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2app/peiyin/work/qryworklist")
    Observable<ResponseBody> queryWorkList(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2base/business/qryuserjbviplist")
    Observable<ResponseBody> queryVipList(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2base/thirdlogin/login4aliyun")
    Observable<ResponseBody> aliyunLogin(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2base/busupgrade/getbusupgradeinfo")
    Observable<ResponseBody> getUpgradeInfo(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2base/user/userlogin")
    Observable<ResponseBody> userLogin(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2base/business/qryorderinfo")
    Observable<ResponseBody> queryOrderInfo(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("/v2base/user/updateuserinfo")
    Observable<ResponseBody> updateUserInfo(@FieldMap Map<String, Object> paramsMap);

    /**
     * Returns a Retrofit Call rather than an Observable, so the caller runs it with execute or
     * enqueue and the RxJava adapter is not involved.
     */
    @FormUrlEncoded
    @POST("/v2base/common/osssign")
    retrofit2.Call<ResponseBody> ossSign(@FieldMap Map<String, Object> paramsMap);
}
