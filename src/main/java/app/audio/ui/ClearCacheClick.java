/*
 * Opens a confirmation dialog that asks whether to clear the cache. What each button does is left
 * to ClearCacheCallback, which is given both the fragment and the dialog. A new dialog is built on
 * every click.
 */
package app.audio.ui;

import android.view.View;

import app.ui.dialog.ConfirmDialog;

/**
 * 清除缓存按钮点击事件监听器
 */
public final class ClearCacheClick implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public ClearCacheClick(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity());
        dialog.title = "提示";
        dialog.content = "确定清除缓存？";

        dialog.setOnClickBottomListener(new ClearCacheCallback(fragment, dialog));
        dialog.show();
    }
}
