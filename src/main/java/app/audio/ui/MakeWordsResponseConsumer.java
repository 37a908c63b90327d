/*
 * Handles the server reply to the make-works request. An rc of "0" with a non-empty model list
 * counts as success. In that case the fragment's extraInfo is cleared, the saved make_words text
 * is removed, and two EventBus events tell the works list and the make screen to refresh.
 */
package app.audio.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.event.UpdateWorksEvent;
import com.lordemex.pyzs.event.WorksFragmentEvent;

import java.util.List;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

/**
 * 请求成功回调
 */
public class MakeWordsResponseConsumer implements Consumer<Object> {
    public final VoiceFragment fragment;

    public MakeWordsResponseConsumer(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) throws Exception {
        BaseResponse result = (BaseResponse) obj;
        if ("0".equals(result.getRc())) {
            List worksBeans = (List) result.getModel();
            // A success code with an empty or null list does nothing at all, not even a toast.
            if (null != worksBeans && worksBeans.size() > 0) {
                fragment.extraInfo = "";
                SharedPreferences.Editor spf = fragment.context.getSharedPreferences("sp_store_pyzs", Context.MODE_PRIVATE).edit();
                spf.remove("make_words");
                // commit writes synchronously, so the key is already gone before the events are
                // posted.
                spf.commit();

                EventBus.getDefault().post(new UpdateWorksEvent(true));//更新作品列表
                EventBus.getDefault().post(new WorksFragmentEvent(true));//更新语音制作
            }
        } else {
            this.fragment.showToast(result.getRd());
        }
    }
}
