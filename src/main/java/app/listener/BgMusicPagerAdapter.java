package app.listener;

import com.lordemex.pyzs.activity.BgMusicActivity;

import b.l.a.g_2;
import b.l.a.m;

public class BgMusicPagerAdapter extends m {
    public final BgMusicActivity activity;

    public BgMusicPagerAdapter(BgMusicActivity activity, g_2 fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public int c() {
        // Reports zero pages while the fragment list is still null, so the pager never reads a
        // missing list.
        return activity.fragments == null ? 0 : activity.fragments.size();
    }
}
