/*
 * Gson type token for BaseResponse<VipPricesResponse>, keeping the type argument for parsing.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.VipPricesResponse;

public final class VipPricesToken extends TypeToken<BaseResponse<VipPricesResponse>> {
}
