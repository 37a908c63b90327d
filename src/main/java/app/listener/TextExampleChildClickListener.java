/*
 * Handles child-view taps in the sample text list. The tapped sample's text is stored in
 * currentType, and a tap on the use button returns that text to the caller under content with
 * RESULT_OK and closes the screen.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.activity.TextExampleActivity;

public final class TextExampleChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final TextExampleActivity activity;

    public TextExampleChildClickListener(TextExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TextExampleActivity textExampleActivity = this.activity;
        // currentType is updated on any child-view tap, not only on the use button, and uses the
        // sampleList installed by the category listener.
        textExampleActivity.currentType = textExampleActivity.sampleList.get(i).getText();
        // return the chosen sample text to the caller
        if (view.getId() == R.id.tv_use) {
            Intent intent = new Intent();
            intent.putExtra("content", textExampleActivity.currentType);
            textExampleActivity.setResult(Activity.RESULT_OK, intent);
            textExampleActivity.finishActivity();
        }
    }
}
