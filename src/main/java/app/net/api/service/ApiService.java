package app.net.api.service;

import d.a.h_2;

import i.i0.d_2;
import i.i0.e_2;
import i.i0.f_2;
import i.i0.o;
import i.i0.w;
import i.i0.y;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Form-encoded POST endpoints take a parameter map; every call returns the raw body, left to
 * converters to parse.
 */
public interface ApiService {
    @e_2
    @o("/v2base/common/updatedeviceinfo")
    h_2<ResponseBody> updateDeviceInfo(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2app/peiyin/customerservice")
    h_2<ResponseBody> customerService(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2base/thirdlogin/login4wechat")
    h_2<ResponseBody> wechatLogin(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2app/peiyin/music/qrybgmusicv5")
    h_2<ResponseBody> queryBgMusic(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2app/peiyin/work/uptwork")
    h_2<ResponseBody> uploadWork(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2app/peiyin/synctts")
    h_2<ResponseBody> synctts(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2base/common/bootup")
    h_2<ResponseBody> bootUp(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2app/peiyin/music/qrysampletextv5")
    h_2<ResponseBody> querySampleText(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2base/common/getsmscode")
    h_2<ResponseBody> getSmsCode(@d_2 Map<String, Object> paramsMap);

    /**
     * The full url comes from the caller, so the base URL is not used; the body is streamed, not
     * buffered whole.
     */
    @w
    @f_2
    h_2<ResponseBody> downloadByUrl(@y String fileUrl);

    @e_2
    @o("/v2base/business/openvip")
    h_2<ResponseBody> openVip(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2base/business/updatecrgstatus")
    h_2<ResponseBody> updateCrgStatus(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2base/user/qryuserrich")
    h_2<ResponseBody> queryUserRich(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2base/common/getimgcode")
    h_2<ResponseBody> getImgCode(@d_2 Map<String, Object> paramsMap);

    /**
     * Plain GET to a full url given by the caller; the body is not streamed.
     */
    @f_2
    h_2<ResponseBody> getUrl(@y String urlStr);

    @e_2
    @o("/v2base/user/qryuserallinfo")
    h_2<ResponseBody> queryUserAllInfo(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2app/peiyin/music/qryttszhubov5")
    h_2<ResponseBody> queryTtsZhuBo(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2app/peiyin/work/crtwork")
    h_2<ResponseBody> createWork(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2app/peiyin/work/qryworklist")
    h_2<ResponseBody> queryWorkList(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2base/business/qryuserjbviplist")
    h_2<ResponseBody> queryVipList(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2base/thirdlogin/login4aliyun")
    h_2<ResponseBody> aliyunLogin(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2base/busupgrade/getbusupgradeinfo")
    h_2<ResponseBody> getUpgradeInfo(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2base/user/userlogin")
    h_2<ResponseBody> userLogin(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2base/business/qryorderinfo")
    h_2<ResponseBody> queryOrderInfo(@d_2 Map<String, Object> paramsMap);

    @e_2
    @o("/v2base/user/updateuserinfo")
    h_2<ResponseBody> updateUserInfo(@d_2 Map<String, Object> paramsMap);

    /**
     * Unlike the rest, this returns a call object of a different type, not the stream type the
     * others use.
     */
    @e_2
    @o("/v2base/common/osssign")
    i.d_2<ResponseBody> ossSign(@d_2 Map<String, Object> paramsMap);
}
