/*
 * Switches the sample text category when a category tab is tapped. It first deselects and
 * collapses every sample of the current list. Then it saves the position under
 * selected_text_example_position, marks only the tapped category as selected, and installs that
 * category's samples as both sampleList and the adapter data.
 */
package app.listener;

import android.view.View;

import app.util.PrefsUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordemex.pyzs.activity.TextExampleActivity;
import com.lordemex.pyzs.bean.TextSampleBean;

import java.util.List;

public final class TextExampleGroupListener implements BaseQuickAdapter.OnItemClickListener {
    public final TextExampleActivity activity;

    public TextExampleGroupListener(TextExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TextExampleActivity textExampleActivity = this.activity;
        // The reset runs on the old list before it is replaced, and a null or empty list skips it.
        if (textExampleActivity.sampleList != null && textExampleActivity.sampleList.size() > 0) {
            for (int i2 = 0; i2 < textExampleActivity.sampleList.size(); i2++) {
                textExampleActivity.sampleList.get(i2).setSelect(false);
                textExampleActivity.sampleList.get(i2).setShowAll(false);
            }
            textExampleActivity.exampleAdapter.notifyDataSetChanged();
        }
        PrefsUtils.putInt(textExampleActivity.context, "selected_text_example_position", i);
        // Only the tapped index stays selected; for example, tapping index 1 of 3 categories
        // leaves the second one selected and the other two cleared.
        for (int i3 = 0; i3 < textExampleActivity.classifyList.size(); i3++) {
            if (i3 == i) {
                textExampleActivity.classifyList.get(i3).setSelect(true);
                List<TextSampleBean> sampletextList = textExampleActivity.classifyList.get(i3).getSampletextList();
                textExampleActivity.sampleList = sampletextList;
                textExampleActivity.exampleAdapter.setNewData(sampletextList);
            } else {
                textExampleActivity.classifyList.get(i3).setSelect(false);
            }
        }
        // Redraws the category tabs so the new selection appears.
        textExampleActivity.tabAdapter.notifyDataSetChanged();
    }
}
