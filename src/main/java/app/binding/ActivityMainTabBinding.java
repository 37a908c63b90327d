/*
 * Plain holder for the root layout and bottom navigation view handed in by its caller; it does no
 * inflation or view lookup itself.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * 主框架页面的ViewBinding类
 * 
 * 该主框架包含底部导航栏和Fragment容器
 */
public final class ActivityMainTabBinding {
    /** 根布局，约束布局容器 */
    public final ConstraintLayout rootLayout;
    /** 底部导航栏 */
    public final BottomNavigationView bottomNavigation;

    /**
     * 构造函数
     * @param rootLayout 根布局视图
     * @param bottomNavigation 底部导航栏视图
     * @param fragmentContainer Fragment容器视图
     */
    public ActivityMainTabBinding(
        ConstraintLayout rootLayout,
        BottomNavigationView bottomNavigation,
        FrameLayout fragmentContainer
    ) {
        // Arguments are stored without null checks, so a missing view shows up only when a caller
        // uses the field.
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
    }
}
