/*
 * Opens TextExampleActivity for a result with request code 800. The fragment's result handling
 * must match that code to receive what the activity returns.
 */
package app.audio.ui;

import android.view.View;

import com.lordemex.pyzs.activity.TextExampleActivity;

/**
 * "查看示例文本"按钮点击事件监听器
 */
public final class OpenTextExampleClick implements View.OnClickListener {
    public final VoiceFragment fragment;

    public OpenTextExampleClick(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startTargetActivityForResult(TextExampleActivity.class, 800);
    }
}
