package app.listener;

import com.lordemex.pyzs.activity.BgMusicActivity;

/**
 * Holds the BgMusicActivity reference for c.b.a.b.a_2 callbacks.
 */
public class BgMusicActivityHolder implements com.flyco.tablayout.listener.OnTabSelectListener {
    public final BgMusicActivity activity;

    public BgMusicActivityHolder(BgMusicActivity bgMusicActivity) {
        this.activity = bgMusicActivity;
    }

    /** A tab tap shows its page. */
    @Override
    public void onTabSelect(int position) {
        activity.model.viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
