package app.listener;

import com.lordemex.pyzs.activity.BgMusicActivity;

/**
 * Shows the page of the tab that is tapped in the background-music tab bar.
 */
public class BgMusicTabSelectListener implements com.flyco.tablayout.listener.OnTabSelectListener {
    public final BgMusicActivity activity;

    public BgMusicTabSelectListener(BgMusicActivity bgMusicActivity) {
        this.activity = bgMusicActivity;
    }

    /** A tab tap shows its page. */
    @Override
    public void onTabSelect(int position) {
        // The position is passed through unchanged, so tab order must match the pager's page
        // order.
        activity.model.viewPager.setCurrentItem(position);
    }

    /**
     * Reselecting a tab does nothing.
     */
    @Override
    public void onTabReselect(int position) {
    }
}
