// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not on Maven Central): a container of one scrolling list. Pulling down at the
// top asks for a refresh, pulling up at the end asks for more; each stays in progress until finished.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    OnRefreshListener onRefreshListener;
    OnLoadMoreListener onLoadMoreListener;
    public boolean refreshing;
    public boolean loading;
    public boolean noMoreData;
    float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        postDelayed(() -> {
            refreshing = false;
            this.noMoreData = Boolean.TRUE.equals(noMoreData);
        }, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> loading = false, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || content() == null) {
            return false;
        }
        float dy = event.getY() - downY;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return dy > slop && !content().canScrollVertically(-1) || dy < -slop && !content().canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            // A release past one eighth of the layout's height starts the action; this stub draws
            // no header or footer and never loads more on its own at the list's end, which the
            // library does by default.
            float pull = getHeight() / 8f;
            if (dy > pull && !refreshing && onRefreshListener != null) {
                refreshing = true;
                onRefreshListener.onRefresh(this);
            } else if (dy < -pull && !loading && !refreshing && onLoadMoreListener != null) {
                loading = true;
                onLoadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }
}
