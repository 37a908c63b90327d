/*
 * Pager adapter whose pages are the music activity's fragments list, read live on each call rather
 * than copied.
 */
package app.listener;

import com.lordemex.pyzs.activity.BgMusicActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BgMusicPagerAdapter extends FragmentPagerAdapter {
    public final BgMusicActivity activity;

    public BgMusicPagerAdapter(BgMusicActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager never asks getItem for one.
        return activity.fragments == null ? 0 : activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }
}
