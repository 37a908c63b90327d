/*
 * Binds category tabs from AnchorClassifyBean, showing the category name and switching the
 * background and text colour according to the item's isSelect flag, which the caller maintains.
 */
package com.lordemex.pyzs.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.bean.AnchorClassifyBean;

public class SpeakerTabAdapter extends BaseQuickAdapter<AnchorClassifyBean, BaseViewHolder> {

    public SpeakerTabAdapter() {
        super(R.layout.tab_adapter_item);
    }

    @Override
    public void convert(BaseViewHolder helper, AnchorClassifyBean item) {
        if (!TextUtils.isEmpty(item.getCatname())) {
            helper.setText(R.id.tv_tab_name, item.getCatname());
        } else {
            // An explicit empty string clears a recycled tab's old name.
            helper.setText(R.id.tv_tab_name, "");
        }
        TextView nameTv = helper.getView(R.id.tv_tab_name);
        // Both branches set the background and the colour, so a recycled tab never keeps the other
        // state's look.
        if(item.isSelect()){
            helper.setBackgroundRes(R.id.ll_container,R.drawable.tab_recycler_item_bg_pressed);
            nameTv.setTextColor(mContext.getResources().getColor(R.color.item_btn_color));
        }else {
            helper.setBackgroundRes(R.id.ll_container,R.drawable.tab_recycler_item_bg);
            nameTv.setTextColor(mContext.getResources().getColor(R.color.primary_text_color));
        }
    }
}
