/*
 * Gson type token for BaseResponse<List<ServiceMessageResponse>>, keeping the list element type
 * for parsing.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.ServiceMessageResponse;

import java.util.List;

public final class ServiceMessageListToken extends TypeToken<BaseResponse<List<ServiceMessageResponse>>> {
}
