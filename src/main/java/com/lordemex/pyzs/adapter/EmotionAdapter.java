/*
 * Binds EmotionBean items to rows with a circular cover image, a title, a description and a play
 * control whose icon or spinner follows the item's play status. Taps on the play area are routed
 * through the adapter's child-click mechanism.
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
import com.lordemex.pyzs.bean.EmotionBean;

public class EmotionAdapter extends BaseQuickAdapter<EmotionBean, BaseViewHolder> {
    public EmotionAdapter() {
        super(R.layout.item_emotion);
    }

    @Override
    public void convert(BaseViewHolder helper, EmotionBean item) {
        if (!TextUtils.isEmpty(item.getIcon())) {
            // Glide loads the remote icon center-cropped and clipped to a circle, showing the
            // default logo while loading and on failure; RESOURCE caching keeps the transformed
            // bitmap on disk.
            Glide.with(mContext).load(item.getIcon()).centerCrop()
                    .placeholder(R.mipmap.icon_default_logo)
                    .error(R.mipmap.icon_default_logo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into((ImageView)helper.getView(R.id.iv_cover_icon));
        } else {
            // With no icon the default logo is set directly, so a recycled row does not keep the
            // previous item's image.
            helper.setImageResource(R.id.iv_cover_icon, R.mipmap.icon_default_logo);
        }
        helper.setText(R.id.tv_cover_title, item.getTitle());
        helper.setText(R.id.tv_cover_content, item.getDesc());
        // Status 1 shows the spinner in place of the button; 2 shows the pause icon; any other
        // value, 0 included, shows the play icon.
        if (item.getPlayStatus() == 1) {
            ResourceUtils.setPlayStateViews(helper, R.id.iv_cover_play_pause,View.GONE,R.id.ProgressBar_cover,View.VISIBLE);
        }else if(item.getPlayStatus()==2){
            ResourceUtils.setPlayStateViews(helper, R.id.iv_cover_play_pause,View.VISIBLE,R.id.ProgressBar_cover,View.GONE);
            helper.setImageResource(R.id.iv_cover_play_pause, R.mipmap.icon_pause);
        }else {
            ResourceUtils.setPlayStateViews(helper, R.id.iv_cover_play_pause,View.VISIBLE,R.id.ProgressBar_cover,View.GONE);
            helper.setImageResource(R.id.iv_cover_play_pause, R.mipmap.icon_play);
        }
        // Registers ll_emotion_play as a child-click view, so taps reach the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.ll_emotion_play);
    }
}
