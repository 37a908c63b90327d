/*
 * Binds text-sample subcategory tabs from TextSampleClassifyBean, showing the subcategory name and
 * switching the background and text colour according to the item's isSelect flag, which the caller
 * maintains.
 */
package com.lordemex.pyzs.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.bean.TextSampleClassifyBean;

public class TextSampleTabAdapter extends BaseQuickAdapter<TextSampleClassifyBean, BaseViewHolder> {

    public TextSampleTabAdapter() {
        super(R.layout.item_text_tab_adapter_item);
    }

    @Override
    public void convert(BaseViewHolder helper, TextSampleClassifyBean item) {
        // With no else branch, an empty subcategory name leaves a recycled tab showing its
        // previous label.
        if (!TextUtils.isEmpty(item.getCatsubname())) {
            helper.setText(R.id.tv_tab_name, item.getCatsubname());
        }

        TextView nameTv = helper.getView(R.id.tv_tab_name);
        // Selected tabs use the pressed background and button colour; the rest use the normal
        // background and default icon colour, both set each time.
        if(item.isSelect()){
            helper.setBackgroundRes(R.id.ll_container,R.drawable.tab_recycler_item_bg_pressed);
            nameTv.setTextColor(mContext.getResources().getColor(R.color.item_btn_color));
        }else {
            helper.setBackgroundRes(R.id.ll_container,R.drawable.tab_recycler_item_bg_normal);
            nameTv.setTextColor(mContext.getResources().getColor(R.color.icon_default));
        }
    }
}
