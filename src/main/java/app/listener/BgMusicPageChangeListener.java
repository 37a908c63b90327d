/*
 * Keeps the segment tab bar of BgMusicActivity in step with its ViewPager, and stops online-music
 * preview playback when page 1 is selected.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import app.audio.ui.OnlineMusicFragment;

import com.lordemex.pyzs.activity.BgMusicActivity;

public class BgMusicPageChangeListener implements ViewPager.OnPageChangeListener {
    public final BgMusicActivity activity;

    public BgMusicPageChangeListener(BgMusicActivity bgMusicActivity) {
        this.activity = bgMusicActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Mirrors a swipe onto the tab bar, while BgMusicTabSelectListener moves the pager when a
        // tab is tapped.
        this.activity.model.segmentTabs.setCurrentTab(i);
        // Only page index 1 stops playback, and the fragment field is null-checked before use.
        if (i == 1) {
            OnlineMusicFragment onlineMusicFragment = this.activity.onlineMusicFragment;
            if (onlineMusicFragment != null) {
                onlineMusicFragment.stopPlaying();
            }
        }
    }
}
