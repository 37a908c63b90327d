package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the container, list and count text. The divider is accepted but not stored.
 */
public final class ItemListBinding {
    /** 根容器 */
    public final FrameLayout container;

    /** 列表RecyclerView */
    public final RecyclerView recyclerView;

    /** 数量显示TextView */
    public final TextView countText;

    /**
     * 构造函数
     * @param container 根容器
     * @param recyclerView 列表
     * @param countText 数量文本
     * @param divider 分隔线
     */
    public ItemListBinding(
        FrameLayout container,
        RecyclerView recyclerView,
        TextView countText,
        View divider
    ) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.countText = countText;
    }
}
