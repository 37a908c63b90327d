/*
 * RxJava success callback that turns the example-text response into activity state. It stores the
 * category list and the selected category's texts on the activity, marks that category selected,
 * and pushes both lists into the tab and example adapters.
 */
package app.common.core.callback;

import app.util.ToastUtils;

import com.lordemex.pyzs.activity.TextExampleActivity;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.TextSampleClassifyBean;
import com.lordemex.pyzs.bean.TextSampleResponse;

import io.reactivex.functions.Consumer;

/**
 * Shows the example texts: the categories, with the remembered one (or the first) selected and its
 * texts listed.
 */
public class TextSampleListConsumer implements Consumer {
    public final TextExampleActivity activity;

    public TextSampleListConsumer(TextExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object raw) throws Exception {
        BaseResponse response = (BaseResponse) raw;
        // Loading is hidden before any check, so every outcome, including the early returns,
        // clears it.
        activity.dismissLoading();
        if (!"0".equals(response.getRc()) || response.getModel() == null) {
            ToastUtils.show(activity, response.getRd() == null ? "获取示例文本失败" : response.getRd());
            return;
        }
        activity.classifyList = ((TextSampleResponse) response.getModel()).getAllSampleTextList();
        // A null or empty list returns before the adapters are touched, so they keep what they
        // showed before.
        if (activity.classifyList == null || activity.classifyList.isEmpty()) {
            return;
        }
        // Clamps a stale remembered index. With 3 categories and selectedPosition 5, it becomes 0
        // and the first category is shown.
        if (activity.selectedPosition < 0 || activity.selectedPosition >= activity.classifyList.size()) {
            activity.selectedPosition = 0;
        }
        TextSampleClassifyBean selected = activity.classifyList.get(activity.selectedPosition);
        selected.setSelect(true);
        activity.sampleList = selected.getSampletextList();
        activity.tabAdapter.setNewData(activity.classifyList);
        activity.exampleAdapter.setNewData(activity.sampleList);
    }
}
