/*
 * Hosts the three main tabs as fragments in one container. BaseActivity calls getLayoutView, then
 * initData, which shows tab 0, then initListener, which maps bottom-bar items to tab indexes.
 * showTab builds each fragment the first time it is shown and afterwards only hides and shows
 * fragments, so every tab keeps its state while the activity lives.
 */
package com.lordemex.pyzs;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.audio.ui.UserCenterFragment;
import app.audio.ui.VoiceFragment;
import app.audio.ui.WorksFragment;
import app.binding.ActivityMainTabBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lordemex.pyzs.base.BaseActivity;

/**
 * The main screen: the bottom bar with the Dubbing, Works and Me tabs over the fragment container.
 */
public class MainActivity extends BaseActivity<ActivityMainTabBinding> {
    /** The tabs' fragments, made when first shown. */
    public final Fragment[] tabs = new Fragment[3];

    @Override
    public View getLayoutView() {
        // The layout is inflated without a parent, and the root is returned to BaseActivity for
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_main_tab, null, false);
        model = new ActivityMainTabBinding((ConstraintLayout) view,
                view.findViewById(R.id.bottom_navigation),
                view.findViewById(R.id.fragment_container));
        return model.rootLayout;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        showTab(0);
    }

    @Override
    public void initListener() {
        model.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            // tab_me maps to 2 and tab_works to 1. Every other item id falls back to tab 0.
            showTab(item.getItemId() == R.id.tab_me ? 2 : item.getItemId() == R.id.tab_works ? 1 : 0);
            return true;
        });
    }

    public void showTab(int index) {
        // The fragment is created lazily, so a tab the user never opens is never built.
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            // Only fragments that are already added are hidden, because hiding one not yet in the
            // manager would be invalid.
            if (tab != null && tab.isAdded() && tab != tabs[index]) {
                transaction.hide(tab);
            }
        }
        if (tabs[index] != null) {
            if (tabs[index].isAdded()) {
                transaction.show(tabs[index]);
            } else {
                transaction.add(R.id.fragment_container, tabs[index]);
            }
        }
        // commitNow applies the change at once, so the next showTab call already sees the new
        // fragment as added and shows it instead of adding it a second time.
        transaction.commitNow();
    }

    public Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new VoiceFragment();
            case 1:
                return new WorksFragment();
            case 2:
                return new UserCenterFragment();
            default:
                return null;
        }
    }
}
