/*
 * Binds BgMusicBean background-music entries to rows with name, formatted duration and a play
 * control, highlighting the row whose URL equals playingUrl. Status rendering follows the same
 * three-way split as the local music list, and taps on iv_music_play are reported as child clicks.
 */
package com.lordemex.pyzs.adapter;

import android.view.View;

import common.util.ResourceUtils;
import app.util.NetworkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.bean.BgMusicBean;

public class MusicTabAdapter extends BaseQuickAdapter<BgMusicBean, BaseViewHolder> {
    /**
     * URL of the track to highlight, compared with each item's getBgmusicurl; the owner sets it
     * and then refreshes the list so rows are rebound.
     */
    public String playingUrl;

    public MusicTabAdapter() {
        super(R.layout.item_music_tab);

    }
    @Override
    public void convert(BaseViewHolder helper, BgMusicBean item) {
        helper.setText(R.id.tv_cover_title, item.getBgname());
        helper.setText(R.id.tv_start_end_time, "时长：" + NetworkUtils.formatDuration(item.getBgtimelen()));
        // Status 1 shows only the spinner; 2 shows the pause icon with its status text; any other
        // value shows the play icon and its text.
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

        // getBgmusicurl must be non-null, and a null playingUrl highlights nothing; in the normal
        // state the duration text uses bgmusic_bg rather than f_858c99.
        if (item.getBgmusicurl().equals(playingUrl)) {
            ResourceUtils.setTextColorRes(mContext, R.color.fbind_bc4, helper, R.id.tv_cover_title);
            ResourceUtils.setTextColorRes(mContext, R.color.fbind_bc4, helper, R.id.tv_music_extra);
            ResourceUtils.setTextColorRes(mContext, R.color.fbind_bc4, helper, R.id.tv_start_end_time);
        } else {
            ResourceUtils.setTextColorRes(mContext, R.color.nickname, helper, R.id.tv_cover_title);
            ResourceUtils.setTextColorRes(mContext, R.color.f_858c99, helper, R.id.tv_music_extra);
            ResourceUtils.setTextColorRes(mContext, R.color.bgmusic_bg, helper, R.id.tv_start_end_time);
        }
        helper.addOnClickListener(R.id.iv_music_play);
    }
}
