/*
 * Handles a BaseResponse from a WorksFragment request: an rc of "0" reloads the works list from
 * the first page, and any other rc shows an error toast.
 */
package app.audio.ui;

import android.text.TextUtils;

import com.lordemex.pyzs.bean.BaseResponse;

import io.reactivex.functions.Consumer;

public class BaseResponseConsumer implements Consumer {
    public final WorksFragment owner;

    public BaseResponseConsumer(WorksFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void accept(Object obj) throws Exception {
        BaseResponse baseResponse = (BaseResponse) obj;
        if ("0".equals(baseResponse.getRc())) {
            // Page and list are reset before loadWorks(false), so the reload starts at page 1 with
            // an empty list.
            owner.page = 1;
            owner.works.clear();
            owner.loadWorks(false);
            return;
        }
        // When rd is non-empty it becomes the toast text; otherwise a fixed failure message is
        // shown.
        if (!TextUtils.isEmpty(baseResponse.getRd())) {
            this.owner.showToast(baseResponse.getRd());
        } else {
            app.util.ToastUtils.show(this.owner.getActivity(), "请求失败，请稍后重试");
        }
    }
}
