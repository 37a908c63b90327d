/*
 * Checks a new work name typed into an input dialog for the works fragment and, if it passes,
 * renames the work through WorksFragment.updateWork. An empty name shows a toast, and so does a
 * name containing a newline or any of \ / : * ? < > |. In both cases the dialog stays open.
 */
package app.audio.ui;

import android.text.TextUtils;

import app.ui.dialog.InputDialog;
import app.util.ToastUtils;

public class FragmentNameInputCallback implements InputDialog.InputCallback {

    public final WorksFragment fragment;
    public final InputDialog dialog;

    public FragmentNameInputCallback(WorksFragment fragment, InputDialog dialog) {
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
            // The dialog has already closed at this point, so when there is no current work the
            // rename is silently skipped.
            if (fragment.currentWork != null) {
                WorksFragment.updateWork(fragment, fragment.workId, inputText, "1", "");
            }
        } else {
            ToastUtils.show(fragment.getActivity(), "作品名称不能包含回车符、表情符、\\、/、:、*、?、<、>、|");
        }
    }

    @Override
    public void onCancel() {

    }
}
