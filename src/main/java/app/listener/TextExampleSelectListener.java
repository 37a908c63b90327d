/*
 * Toggles expansion of one sample in the text example list. The tapped item flips both its select
 * and showAll flags, while every other item is cleared, so at most one sample is selected and
 * expanded at a time.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordemex.pyzs.activity.TextExampleActivity;

public final class TextExampleSelectListener implements BaseQuickAdapter.OnItemClickListener {
    public final TextExampleActivity activity;

    public TextExampleSelectListener(TextExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TextExampleActivity textExampleActivity = this.activity;
        for (int i2 = 0; i2 < textExampleActivity.sampleList.size(); i2++) {
            if (i2 == i) {
                // Tapping an already expanded item collapses it, because select goes from true to
                // false and the other items stay false.
                boolean isSelect = textExampleActivity.sampleList.get(i2).isSelect();
                textExampleActivity.sampleList.get(i2).setSelect(!isSelect);
                // i2 equals i in this branch, so this reads the same item.
                boolean isShowAll = textExampleActivity.sampleList.get(i).isShowAll();
                textExampleActivity.sampleList.get(i2).setShowAll(!isShowAll);
            } else {
                textExampleActivity.sampleList.get(i2).setSelect(false);
                textExampleActivity.sampleList.get(i2).setShowAll(false);
            }
        }
        textExampleActivity.exampleAdapter.notifyDataSetChanged();
    }
}
