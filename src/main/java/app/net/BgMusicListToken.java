/*
 * Gson type token for BaseResponse<List<BgMusicResponse>>, so the list element type survives
 * erasure.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.BgMusicResponse;

import java.util.List;

public final class BgMusicListToken extends TypeToken<BaseResponse<List<BgMusicResponse>>> {
}
