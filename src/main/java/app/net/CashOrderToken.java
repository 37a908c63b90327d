/*
 * Gson type token for BaseResponse<CashOrderResponse>, keeping the type argument for parsing.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.CashOrderResponse;

public final class CashOrderToken extends TypeToken<BaseResponse<CashOrderResponse>> {
}
