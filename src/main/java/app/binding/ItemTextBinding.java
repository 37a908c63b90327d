package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds the root container and its single text view.
 */
public final class ItemTextBinding {
    /** 根容器 */
    public final FrameLayout container;

    /** 文本显示视图 */
    public final TextView textView;

    /**
     * 构造函数
     * @param container 根容器
     * @param textView 文本视图
     */
    public ItemTextBinding(FrameLayout container, TextView textView) {
        // Both arguments are stored as given, without null checks.
        this.container = container;
        this.textView = textView;
    }
}
