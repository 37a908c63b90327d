/*
 * Binds WorkResponse works to rows with a circular avatar, name, voice author, a play control and
 * an overlay menu. Whether the badge and hot-marker section runs depends on isSpecialMode, read
 * once from PrefsUtils.isAtWill in the constructor, so a later preference change needs a new
 * adapter to take effect. The per-item flags isShow and isSelect, set by the owner, toggle the
 * overlay menu and its selected state, and four views are registered for child clicks.
 */
package com.lordemex.pyzs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import common.util.ResourceUtils;
import app.util.PrefsUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.bean.WorkResponse;

public class MyProAdapter extends BaseQuickAdapter<WorkResponse, BaseViewHolder> {
    /**
     * Captured at construction; when true the VIP badge is hidden and the hot marker is left as
     * the row last had it.
     */
    public boolean isSpecialMode;

    public MyProAdapter(Context context) {
        super(R.layout.item_my_pro);
        this.isSpecialMode = PrefsUtils.isAtWill(context);
    }

    @Override
    public void convert(BaseViewHolder helper, WorkResponse item) {
        // Without a headpath the bundled logo itself is loaded through Glide with the same circle
        // crop, so every avatar has the same shape.
        if (TextUtils.isEmpty(item.getHeadpath())) {
            Glide.with(this.mContext).load(R.mipmap.icon_default_logo).centerCrop().apply(RequestOptions.bitmapTransform(new CircleCrop())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.iv_project019_header));
        } else {
            Glide.with(this.mContext).load(item.getHeadpath()).centerCrop().placeholder(R.mipmap.icon_default_logo).error(R.mipmap.icon_default_logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.iv_project019_header));
        }
        if (this.isSpecialMode) {

            helper.getView(R.id.iv_cover_vip).setVisibility(View.GONE);
        } else {
            // Each of the three branches leaves iv_cover_vip GONE; the SVIP and VIP checks only
            // choose which drawable it holds, with SVIP checked first when wktype is "1".
            String wktype = item.getWktype();
            if (PrefsUtils.isValidSvip(this.mContext) && "1".equals(wktype)) {
                helper.getView(R.id.iv_cover_vip).setVisibility(View.GONE);

                helper.setImageResource(R.id.iv_cover_vip, R.mipmap.icon_card_svip_pro);
            } else if (PrefsUtils.isValidVip(this.mContext) && "1".equals(wktype)) {
                helper.getView(R.id.iv_cover_vip).setVisibility(View.GONE);

                helper.setImageResource(R.id.iv_cover_vip, R.mipmap.icon_card_vip_pro);
            } else {
                helper.getView(R.id.iv_cover_vip).setVisibility(View.GONE);
            }
            String status = item.getCrgstatus();
            // A crgstatus of "1" shows the hot marker; any other value, null included, hides it,
            // because equals is called on the literal.
            if ("1".equals(status)) {
                helper.getView(R.id.this_630_bg_hot).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.this_630_bg_hot).setVisibility(View.GONE);
            }
        }
        helper.setText(R.id.tv_project019_pro_name, item.getWkname());
        helper.setText(R.id.tv_project019_anthor, "发音人：" + item.getVoiceauthor());
        // Visibility is passed as raw ints, 0 VISIBLE, 4 INVISIBLE and 8 GONE, so status 1 hides
        // the button while keeping its space and shows the spinner.
        if (item.getPlayStatus() == 1) {
            ResourceUtils.setPlayStateViews(helper, R.id.iv_cover_play_pause, 4, R.id.ProgressBar_cover, 0);
        } else if (item.getPlayStatus() == 2) {
            ResourceUtils.setPlayStateViews(helper, R.id.iv_cover_play_pause, 0, R.id.ProgressBar_cover, 8);
            helper.setImageResource(R.id.iv_cover_play_pause, R.mipmap.icon_pause_blue);
        } else {
            ResourceUtils.setPlayStateViews(helper, R.id.iv_cover_play_pause, 0, R.id.ProgressBar_cover, 8);
            helper.setImageResource(R.id.iv_cover_play_pause, R.mipmap.icon_play_blue);
            // Only the idle branch clears an animation running on the avatar.
            helper.getView(R.id.iv_project019_header).clearAnimation();
        }

        // While the menu overlay is shown, the play button and both text and voice areas are
        // disabled so taps go only to the menu; the else branch enables them again for recycled
        // rows.
        if (item.isShow()) {

            helper.getView(R.id.more_layout_menu).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_cover_play_pause).setEnabled(false);

            helper.getView(R.id.ll_project019_text).setEnabled(false);
            helper.getView(R.id.ll_project019_voice).setEnabled(false);
        } else {

            helper.getView(R.id.more_layout_menu).setVisibility(View.GONE);
            helper.getView(R.id.iv_cover_play_pause).setEnabled(true);

            helper.getView(R.id.ll_project019_text).setEnabled(true);
            helper.getView(R.id.ll_project019_voice).setEnabled(true);
        }
        if (item.isSelect()) {

            helper.getView(R.id.more_layout_menu).setSelected(true);
        } else {

            helper.getView(R.id.more_layout_menu).setSelected(false);
        }

        // These four IDs are delivered through the adapter's child-click listener;
        // more_layout_menu is not registered here.
        helper.addOnClickListener(R.id.iv_project019_header);
        helper.addOnClickListener(R.id.iv_cover_play_pause);
        helper.addOnClickListener(R.id.ll_project019_text);
        helper.addOnClickListener(R.id.ll_project019_voice);
    }
}
