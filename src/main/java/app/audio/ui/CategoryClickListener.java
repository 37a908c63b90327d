/*
 * Handles a tap on a music category: it stops playback, saves the tapped index in preferences,
 * marks only that category as selected and loads its track list into the track adapter.
 */
package app.audio.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordemex.pyzs.bean.BgMusicBean;

import java.util.List;

import app.util.PrefsUtils;

public final class CategoryClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OnlineMusicFragment presenter;

    public CategoryClickListener(OnlineMusicFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OnlineMusicFragment fragment = presenter;
        //切换分类停止播放
        fragment.stopPlaying();
        //保存当前选中的位置
        PrefsUtils.putInt(fragment.getContext(), "selected_music_position", position);
        // Leaves exactly one entry selected; e.g. tapping position 2 of 4 sets entry 2 true and
        // entries 0, 1 and 3 false.
        for (int i = 0; i < fragment.bgMusicResponses.size(); i++) {
            if (i == position) {
                fragment.bgMusicResponses.get(i).setSelect(true);
                List<BgMusicBean> musicList = fragment.bgMusicResponses.get(i).getBgmusicList();
                // The fragment keeps this list, so later play taps index the same list that the
                // track adapter shows.
                fragment.bgMusicBeans = musicList;
                fragment.musicTabAdapter.setNewData(musicList);
            } else {
                fragment.bgMusicResponses.get(i).setSelect(false);
            }
        }
        // Redraws the category list so the selection highlight moves to the tapped entry.
        fragment.bgMusicAdapter.notifyDataSetChanged();
    }


}
