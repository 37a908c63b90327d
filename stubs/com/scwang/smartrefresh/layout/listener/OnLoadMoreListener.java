// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not on Maven Central): told when the user pulls the list up past its end.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
