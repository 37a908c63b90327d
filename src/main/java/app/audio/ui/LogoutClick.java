/*
 * Asks the user to confirm logging out in a ConfirmDialog. What happens on either button is
 * decided by ConfirmDialogCallback, which is given the fragment and the dialog. A new dialog is
 * built on every click.
 */
package app.audio.ui;

import android.view.View;

import app.ui.dialog.ConfirmDialog;

/**
 * 退出登录按钮点击事件监听器
 */
public final class LogoutClick implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public LogoutClick(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity());
        dialog.title = "提示";
        dialog.content = "确定退出登录？";

        dialog.setOnClickBottomListener(new ConfirmDialogCallback(fragment, dialog));
        dialog.show();
    }
}
