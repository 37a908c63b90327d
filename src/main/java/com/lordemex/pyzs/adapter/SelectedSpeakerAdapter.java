/*
 * Binds SpeakerBean items to speaker chips with a circular cover, a name with a fallback, a play
 * indicator, a selection background and a gender icon. Cover, name, play status, selection and
 * feature are read from the item on every bind, and each branch sets the views it touches, so
 * recycled rows do not keep another speaker's state.
 */
package com.lordemex.pyzs.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import common.util.ResourceUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.bean.SpeakerBean;

public class SelectedSpeakerAdapter extends BaseQuickAdapter<SpeakerBean, BaseViewHolder> {
    public SelectedSpeakerAdapter() {
        super(R.layout.item_selected_speaker);
    }

    @Override
    public void convert(BaseViewHolder helper, SpeakerBean item) {
        // A remote cover goes through Glide with the default logo as placeholder and error image;
        // an empty one sets the logo directly.
        if (!TextUtils.isEmpty(item.getZbcover())) {
            Glide.with(mContext).load(item.getZbcover()).centerCrop()
                    .placeholder(R.mipmap.icon_default_logo)
                    .error(R.mipmap.icon_default_logo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into((ImageView)helper.getView(R.id.iv_anchor_cover));
        } else {
            helper.setImageResource(R.id.iv_anchor_cover, R.mipmap.icon_default_logo);
        }
        if (!TextUtils.isEmpty(item.getSpeakername())) {
            helper.setText(R.id.tv_speaker_name, item.getSpeakername());
        } else {
            // An empty or null speaker name falls back to the fixed label.
            helper.setText(R.id.tv_speaker_name, "主播");
        }
        // Here the spinner is the first argument: status 1 shows only the spinner, 2 only the play
        // image, and any other value hides both.
        if (item.getPlayStatus() == 1) {
            ResourceUtils.setPlayStateViews(helper,R.id.ProgressBar_cover,View.VISIBLE,R.id.iv_cover_play_pause,View.GONE);
        }else if(item.getPlayStatus()==2){
            ResourceUtils.setPlayStateViews(helper,R.id.ProgressBar_cover,View.GONE,R.id.iv_cover_play_pause,View.VISIBLE);
        }else {
            ResourceUtils.setPlayStateViews(helper,R.id.ProgressBar_cover,View.GONE,R.id.iv_cover_play_pause,View.GONE);
        }
        // Selected items show the anchor_state_bg overlay and the highlight name color; others
        // hide it and use f_858c99.
        if (item.isSelect()) {
            helper.getView(R.id.anchor_state_bg).setVisibility(View.VISIBLE);
            ResourceUtils.setTextColorRes(mContext, R.color.fbind_bc4, helper, R.id.tv_speaker_name);
        } else {
            helper.getView(R.id.anchor_state_bg).setVisibility(View.GONE);
            ResourceUtils.setTextColorRes(mContext, R.color.f_858c99, helper, R.id.tv_speaker_name);
        }
        String sex = item.getFeature();
        // A feature of "1" selects the woman icon; every other value, null included, gets the man
        // icon.
        if ("1".equals(sex)) {
            helper.setImageResource(R.id.iv_item_speaker_vip, R.mipmap.icon_anchor_woman);
        } else {
            helper.setImageResource(R.id.iv_item_speaker_vip, R.mipmap.icon_anchor_man);
        }
    }
}
