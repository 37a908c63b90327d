/*
 * Passes the click straight to the fragment's jumpToLogin; the listener adds no logic of its own.
 */
package app.audio.ui;

import android.view.View;

/**
 * 刷新按钮点击事件监听器
 */
public final class RefreshClick implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public RefreshClick(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.jumpToLogin();
    }
}
