/*
 * Binds LocalMusicBean entries to rows showing name, duration, a shortened file path and a play
 * control. The public playingPath field, set by the owner, picks which row is highlighted by
 * comparing it with each item's path. Colors only change when rows are rebound, so the owner
 * refreshes the list after changing playingPath.
 */
package com.lordemex.pyzs.adapter;

import android.view.View;

import common.util.ResourceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.bean.LocalMusicBean;

public class MusicLocalAdapter extends BaseQuickAdapter<LocalMusicBean, BaseViewHolder> {
    /**
     * Path of the track to highlight; null matches no item, because equals is called on the item's
     * path.
     */
    public String playingPath;

    public MusicLocalAdapter() {
        super(R.layout.item_music_local);
    }

    @Override
    public void convert(BaseViewHolder helper, LocalMusicBean item) {
        // getMusicName and getMusicPath must be non-null here; trim strips surrounding whitespace
        // from the shown name only.
        helper.setText(R.id.tv_cover_title, item.getMusicName().trim());
        helper.setText(R.id.tv_start_end_time, "时长：" + item.getMusicTime());
        String path = item.getMusicPath();

        // Replaces the primary external storage prefix with the label string, e.g.
        // /storage/emulated/0/Music/a.mp3 becomes the label followed by /Music/a.mp3; other paths
        // are shown unchanged.
        if (path.contains("/storage/emulated/0")) {
            path = path.replace("/storage/emulated/0", "存储卡");
        }
        helper.setText(R.id.txt_cover_path, "路径：" + path);
        // Status 1 hides the button with INVISIBLE, which keeps its layout space, and shows the
        // spinner; status 2 and any other value also set the status text and the pause or play
        // icon.
        if (item.getPlayStatus() == 1) {
            ResourceUtils.setPlayStateViews(helper, R.id.iv_cover_play_pause, View.INVISIBLE, R.id.ProgressBar_cover, View.VISIBLE);
        } else if (item.getPlayStatus() == 2) {
            helper.setText(R.id.tv_start_end_status, "暂停");
            helper.getView(R.id.iv_cover_play_pause).setVisibility(View.VISIBLE);
            helper.getView(R.id.ProgressBar_cover).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_cover_play_pause, R.mipmap.icon_pause);
        } else {
            helper.setText(R.id.tv_start_end_status, "播放");
            helper.getView(R.id.iv_cover_play_pause).setVisibility(View.VISIBLE);
            helper.getView(R.id.ProgressBar_cover).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_cover_play_pause, R.mipmap.icon_play);
        }
        // The comparison uses the unshortened path, so the display replacement above does not
        // affect matching; all four texts switch between the highlight color and the normal
        // colors.
        if (item.getMusicPath().equals(playingPath)) {
            ResourceUtils.setTextColorRes(mContext, R.color.fbind_bc4, helper, R.id.tv_cover_title);
            ResourceUtils.setTextColorRes(mContext, R.color.fbind_bc4, helper, R.id.tv_music_extra);
            ResourceUtils.setTextColorRes(mContext, R.color.fbind_bc4, helper, R.id.tv_start_end_time);
            ResourceUtils.setTextColorRes(mContext, R.color.fbind_bc4, helper, R.id.txt_cover_path);
        } else {
            ResourceUtils.setTextColorRes(mContext, R.color.nickname, helper, R.id.tv_cover_title);
            ResourceUtils.setTextColorRes(mContext, R.color.f_858c99, helper, R.id.tv_music_extra);
            ResourceUtils.setTextColorRes(mContext, R.color.f_858c99, helper, R.id.tv_start_end_time);
            ResourceUtils.setTextColorRes(mContext, R.color.f_858c99, helper, R.id.txt_cover_path);
        }

        helper.addOnClickListener(R.id.menu_play);
    }
}
