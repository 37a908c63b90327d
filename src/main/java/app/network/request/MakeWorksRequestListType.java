/*
 * Gson type token that captures ArrayList of MakeWorksRequest, used by EncryptingInterceptor to
 * deserialize the make_works_request form field.
 */
package app.network.request;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.MakeWorksRequest;

import java.util.ArrayList;

/** 制作作品请求列表类型 */
public class MakeWorksRequestListType extends TypeToken<ArrayList<MakeWorksRequest>> {
    public MakeWorksRequestListType(EncryptingInterceptor interceptor) {
    }
}
