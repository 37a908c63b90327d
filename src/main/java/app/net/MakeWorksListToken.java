/*
 * Gson type token for BaseResponse<List<MakeWorksResponse>>, so the element type survives erasure.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.MakeWorksResponse;

import java.util.List;

public final class MakeWorksListToken extends TypeToken<BaseResponse<List<MakeWorksResponse>>> {
}
