package com.lordemex.pyzs;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ActivityMainTabBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lordemex.pyzs.base.BaseActivity;

/**
 * The main screen: the bottom bar with the Dubbing, Works and Me tabs over the fragment container.
 */
public class MainActivity extends BaseActivity<ActivityMainTabBinding> {

    @Override
    public View getLayoutView() {
        View view = getLayoutInflater().inflate(R.layout.activity_main_tab, null, false);
        model = new ActivityMainTabBinding((ConstraintLayout) view,
                (BottomNavigationView) view.findViewById(R.id.bottom_navigation),
                (FrameLayout) view.findViewById(R.id.fragment_container));
        return model.rootLayout;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
