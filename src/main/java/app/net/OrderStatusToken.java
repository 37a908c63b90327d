/*
 * Gson type token for BaseResponse<OrderStatusResponse>, keeping the type argument for parsing.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.OrderStatusResponse;

public final class OrderStatusToken extends TypeToken<BaseResponse<OrderStatusResponse>> {
}
