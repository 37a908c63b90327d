/*
 * Lets the user pick background music from two tabbed pages, an online list and a local one, and
 * returns the choice to the screen that started it. The current selection comes in as three intent
 * extras. initData splits them so the online fragment receives the url and the local fragment the
 * path, then wires the segment tabs and the ViewPager to listeners that hold this activity. Both
 * fragments report clicks through the listener interfaces this class implements. returnResult
 * packs name, path and url into a RESULT_OK intent before finishing, and initListener needs
 * initData to have created the fragments first.
 */
package com.lordemex.pyzs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.audio.ui.LocalMusicFragment;
import app.audio.ui.OnlineMusicFragment;
import app.base.BaseFragment;
import app.binding.FragmentHomeBinding;
import app.listener.BgMusicTabSelectListener;
import app.listener.BgMusicDefaultClickListener;
import app.listener.BgMusicPageChangeListener;
import app.listener.BgMusicPagerAdapter;
import app.listener.BgMusicViewClickListener;
import app.listener.BgStatementClickListener;
import app.ui.dialog.BgStatementDialogFragment;
import app.util.FileUtils;
import app.util.PrefsUtils;

import com.flyco.tablayout.SegmentTabLayout;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BgMusicActivity extends BaseActivity<FragmentHomeBinding> implements OnlineMusicFragment.OnLineMusicClickListener, LocalMusicFragment.OnLineMusicClickListener {
    /**
     * Page selected at start; position 0 is the online fragment because it is added to fragments
     * first.
     */
    public static final int DEFAULT_INDEX = 0;
    public String bgMusicUrl;
    public String bgMusicPath;
    public String bgMusicName;
    /**
     * Titles are matched to pages by position, so this order must stay the same as the order in
     * which initData adds the fragments.
     */
    public String[] tabTitles = {"用户分享", "本地音乐"};
    public List<BaseFragment> fragments;
    public OnlineMusicFragment onlineMusicFragment;
    public LocalMusicFragment localMusicFragment;
    public String currentPath = FileUtils.bgMusicDir;
    public String keyword = "";
    public io.reactivex.disposables.Disposable disposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a subscription that is still live is disposed; a null field is skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public View getLayoutView() {
        // Same binding pattern as the other screens: the root must be a ConstraintLayout, and the
        // first absent id is named in the exception.
        View view = getLayoutInflater().inflate(R.layout.activity_bg_music, null, false);
        // Views are bound one by one; the id of the first missing one is reported.
        int missingId = R.id.iv_bg_music_banner;
        ImageView bannerImage = view.findViewById(R.id.iv_bg_music_banner);
        if (bannerImage != null) {
            missingId = R.id.ll_title_back;
            LinearLayout tabContainer = view.findViewById(R.id.ll_title_back);
            if (tabContainer != null) {
                missingId = R.id.view_title_status_bar;
                View divider = view.findViewById(R.id.view_title_status_bar);
                if (divider != null) {
                    missingId = R.id.stl_bg_music;
                    SegmentTabLayout segmentTabs = view.findViewById(R.id.stl_bg_music);
                    if (segmentTabs != null) {
                        missingId = R.id.ss_tv_countdown;
                        TextView titleText = view.findViewById(R.id.ss_tv_countdown);
                        if (titleText != null) {
                            missingId = R.id.vp_bg_music;
                            ViewPager viewPager = view.findViewById(R.id.vp_bg_music);
                            if (viewPager != null) {
                                return (model = new FragmentHomeBinding((ConstraintLayout) view, bannerImage,
                                        tabContainer, divider, segmentTabs, titleText, viewPager)).rootLayout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
        bgMusicUrl = getIntent().getStringExtra("bg_music_url");
        bgMusicPath = getIntent().getStringExtra("bg_music_path");
        bgMusicName = getIntent().getStringExtra("bg_music_name");
        // TextUtils.isEmpty treats null as empty, so starting the screen without a bg_music_name
        // extra hides titleText just as an empty name does.
        if (TextUtils.isEmpty(bgMusicName)) {
            model.titleText.setVisibility(View.GONE);
        } else {
            model.titleText.setVisibility(View.VISIBLE);
        }
        fragments = new ArrayList<>();
        onlineMusicFragment = new OnlineMusicFragment();
        Bundle onlineArgs = new Bundle();
        // Each fragment receives only its own value through its arguments; a missing extra is
        // stored as a null string.
        onlineArgs.putString("bg_music_url", bgMusicUrl);
        onlineMusicFragment.setArguments(onlineArgs);
        localMusicFragment = new LocalMusicFragment();
        Bundle localArgs = new Bundle();
        localArgs.putString("bg_music_path", bgMusicPath);
        localMusicFragment.setArguments(localArgs);
        // The add order fixes the page positions, online at 0 and local at 1, matching tabTitles.
        fragments.add(onlineMusicFragment);
        fragments.add(localMusicFragment);

        model.segmentTabs.setTabData(tabTitles);
        model.viewPager.setAdapter(new BgMusicPagerAdapter(this, getSupportFragmentManager()));

        // Tab selection and page changes are each reported to a listener that holds this activity.
        model.segmentTabs.setOnTabSelectListener(new BgMusicTabSelectListener(this));
        model.viewPager.addOnPageChangeListener(new BgMusicPageChangeListener(this));

        model.viewPager.setCurrentItem(DEFAULT_INDEX);
        // The statement dialog appears whenever the bg_statement preference is not true; with no
        // stored value, the default false shows it.
        if (!PrefsUtils.getBoolean(context, "bg_statement", false)) {
            BgStatementDialogFragment bgStatementDialogFragment = new BgStatementDialogFragment();
            Bundle bundle = new Bundle();
            // The dialog is given an empty arguments bundle.
            bgStatementDialogFragment.setArguments(bundle);
            bgStatementDialogFragment.show(getSupportFragmentManager(), "BgStatementFragment");
        }
    }

    @Override
    public void initListener() {
        // Both fragments report clicks back to this activity; this needs the fragment fields that
        // initData creates, or these calls fail on null.
        onlineMusicFragment.setOnLineMusicClickListener(this);
        localMusicFragment.setOnLineMusicClickListener(this);
        model.tabContainer.setOnClickListener(new BgMusicViewClickListener(this));
        model.titleText.setOnClickListener(new BgMusicDefaultClickListener(this));
        model.bannerImage.setOnClickListener(new BgStatementClickListener(this));
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarHeight(model.divider);
        AppUtils.setTransparentStatusBar(this, true);
    }

    /**
     * The result uses the same three keys the screen was started with, so a caller reads the
     * choice back under the names it sent; null arguments go in as null extras.
     */
    public final void returnResult(String tbName, String tbPath, String tbUrl) {
        Intent intent = new Intent();
        intent.putExtra("bg_music_name", tbName);
        intent.putExtra("bg_music_path", tbPath);
        intent.putExtra("bg_music_url", tbUrl);
        // The result is set before finishActivity so that it is in place when the screen closes.
        setResult(RESULT_OK, intent);
        finishActivity();
    }
}
