/*
 * Checks the name entered for a new work in the voice fragment's input dialog. A name that passes
 * is stored in the fragment's workId, and then VoiceFragment.startMake is called. An empty name,
 * or one with a newline or any of \ / : * ? < > |, gets a toast and leaves the dialog open.
 */
package app.audio.ui;

import android.text.TextUtils;

import app.ui.dialog.InputDialog;
import app.util.ToastUtils;

public class WorkNameSaveCallback implements InputDialog.InputCallback {

    public final VoiceFragment fragment;
    public final InputDialog dialog;

    public WorkNameSaveCallback(VoiceFragment fragment, InputDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(String inputText) {
        if (TextUtils.isEmpty(inputText)) {
            ToastUtils.show(fragment.getActivity(), "请输入作品名称");
        } else if (!inputText.contains("\n") && !inputText.contains("\\") && !inputText.contains("/")
                && !inputText.contains(":") && !inputText.contains("*") && !inputText.contains("?")
                && !inputText.contains("<") && !inputText.contains(">") && !inputText.contains("|")) {
            dialog.dismiss();
            // workId must be set before startMake runs, because startMake receives only the
            // fragment.
            fragment.workId = inputText;
            VoiceFragment.startMake(fragment);
        } else {
            ToastUtils.show(fragment.getActivity(), "作品名称不能包含回车符、表情符、\\、/、:、*、?、<、>、|");
        }
    }

    @Override
    public void onCancel() {

    }
}
