/*
 * Renders one row per SpeakerBean: circular cover, name, description, play state, role icon, badge
 * icons, and a highlight for the row whose zbid equals selectedZbid. The caller sets selectedZbid
 * and rebinds rows to move the highlight. Taps on the avatar, play button, badge and date views
 * are routed through the library's child-click listener rather than handled here.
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

public class SpeakerAdapter extends BaseQuickAdapter<SpeakerBean, BaseViewHolder> {
    /**
     * Compared with each item's zbid during binding; null highlights no row, and a change only
     * shows after the rows are rebound.
     */
    public String selectedZbid;

    public SpeakerAdapter() {
        super(R.layout.item_anchor_recycler_view);
    }

    @Override
    public void convert(BaseViewHolder helper, SpeakerBean item) {
        // An empty cover sets the static icon directly, which also clears a recycled holder's
        // earlier cover.
        if (!TextUtils.isEmpty(item.getZbcover())) {
            Glide.with(mContext)
                    .load(item.getZbcover())
                    .centerCrop()
                    .placeholder(R.drawable.icon_avatar)
                    .error(R.drawable.icon_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into((ImageView) helper.getView(R.id.iv_speaker_avatar));
        } else {
            helper.setImageResource(R.id.iv_speaker_avatar, R.drawable.icon_avatar);
        }

        // An empty name or description skips setText, so a recycled holder can still show the
        // previous speaker's text.
        if (!TextUtils.isEmpty(item.getSpeakername())) {
            helper.setText(R.id.tv_speaker, item.getSpeakername());
        }

        if (!TextUtils.isEmpty(item.getZbdesp())) {
            helper.setText(R.id.tv_speaker_tips, item.getZbdesp());
        }

        // Status 1 shows the spinner but leaves the play icon as it was; 2 shows the play icon,
        // and any other value shows the pause icon.
        if(item.getPlayStatus() == 1){
            helper.getView(R.id.pb_play_loading).setVisibility(View.VISIBLE);
        } else if(item.getPlayStatus() == 2){
            helper.getView(R.id.pb_play_loading).setVisibility(View.GONE);
            helper.setImageResource(R.id.tv_item_play_status, R.drawable.anchor_play_btn);
        } else {
            helper.getView(R.id.pb_play_loading).setVisibility(View.GONE);
            helper.setImageResource(R.id.tv_item_play_status, R.drawable.anchor_pause_btn);
        }

        // Only the string "1" picks role_v2; null or any other value falls back to role_pt.
        if("1".equals(item.getFeature())){
            helper.setImageResource(R.id.iv_role, R.drawable.role_v2);
        } else {
            helper.setImageResource(R.id.iv_role, R.drawable.role_pt);
        }

        if("1".equals(item.getIsemotion())){
            helper.getView(R.id.iv_yesbg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_yesbg).setVisibility(View.GONE);
        }

        // hot "1" shows the first voice-role view, "2" the second, and anything else hides both.
        if("1".equals(item.getHot())){
            ResourceUtils.setPlayStateViews(helper,R.id.iv_voice_role,View.VISIBLE, R.id.iv_voice_role1, View.GONE);
        } else if("2".equals(item.getHot())){
            ResourceUtils.setPlayStateViews(helper,R.id.iv_voice_role,View.GONE, R.id.iv_voice_role1, View.VISIBLE);
        } else {
            ResourceUtils.setPlayStateViews(helper,R.id.iv_voice_role,View.GONE, R.id.iv_voice_role1, View.GONE);
        }

        // getZbid must be non-null, since equals is called on it.
        if (item.getZbid().equals(selectedZbid)){
            helper.getView(R.id.view_selected).setVisibility(View.VISIBLE);
            ResourceUtils.setTextColorRes(mContext,R.color.selected_text_color,helper,R.id.tv_speaker);
            ResourceUtils.setTextColorRes(mContext,R.color.selected_text_color,helper,R.id.tv_speaker_tips);
        }else {
            helper.getView(R.id.view_selected).setVisibility(View.INVISIBLE);
            ResourceUtils.setTextColorRes(mContext,R.color.primary_text_color,helper,R.id.tv_speaker);
            ResourceUtils.setTextColorRes(mContext,R.color.secondary_text_color,helper,R.id.tv_speaker_tips);
        }


        // These ids are registered on every bind and are delivered to whatever item-child click
        // listener the caller sets.
        helper.addOnClickListener(R.id.iv_speaker_avatar);
        helper.addOnClickListener(R.id.tv_item_play_status);
        helper.addOnClickListener(R.id.iv_yesbg);
        helper.addOnClickListener(R.id.tv_date);
    }
}
