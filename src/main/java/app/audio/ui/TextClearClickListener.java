/*
 * Click handler for clearing text. It copies the current input into the fragment's content field.
 * Only when that text is non-empty does it show a confirm dialog, whose ClearTextCallback does the
 * clearing.
 */
package app.audio.ui;

import android.text.TextUtils;
import android.view.View;

import app.ui.dialog.ConfirmDialog;

public final class TextClearClickListener implements View.OnClickListener {
    public final VoiceFragment fragment;

    public TextClearClickListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.content= fragment.presenter.inputText.getText().toString();
        if (!TextUtils.isEmpty(fragment.content)) {
            ConfirmDialog dialog = new ConfirmDialog(fragment.activity);
            dialog.content = "确定清空文字？";
            dialog.setOnClickBottomListener(new ClearTextCallback(fragment));
            dialog.show();
        }
    }
}
