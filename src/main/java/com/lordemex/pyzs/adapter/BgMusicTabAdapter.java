/*
 * Binds each BgMusicResponse to a tab row that shows its sub-category name, drawing the selected
 * tab with a distinct background, an indicator image and a highlight text color.
 */
package com.lordemex.pyzs.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.bean.BgMusicResponse;

public class BgMusicTabAdapter extends BaseQuickAdapter<BgMusicResponse, BaseViewHolder> {
    public BgMusicTabAdapter() {
        super(R.layout.item_bg_music_tab);

    }

    @Override
    public void convert(BaseViewHolder helper, BgMusicResponse item) {
        // An empty name clears the text, so a recycled row does not show the previous item's
        // label.
        if (!TextUtils.isEmpty(item.getCatsubname())) {
            helper.setText(R.id.tv_music_tab_content, item.getCatsubname());
        } else {
            helper.setText(R.id.tv_music_tab_content, "");
        }

        TextView tv = helper.getView(R.id.tv_music_tab_content);

        // Both branches set the background, the indicator visibility and the text color, so a
        // recycled row never keeps a previous item's selected styling; selection is read from the
        // item's isSelect flag.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.ll_music_tab_content, R.color.tab_selected_bg);
            helper.getView(R.id.iv_tab_pg).setVisibility(View.VISIBLE);
            tv.setTextColor(mContext.getResources().getColor(R.color.fbind_bc4));
        } else {
            helper.setBackgroundRes(R.id.ll_music_tab_content, R.color.tab_normal_bg);
            helper.getView(R.id.iv_tab_pg).setVisibility(View.GONE);
            tv.setTextColor(mContext.getResources().getColor(R.color.ff_3c4655));
        }
    }
}
