/*
 * Renders a plain list of strings, putting each one into the tv_item_more_name text view of an
 * item_more row.
 */
package com.lordemex.pyzs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.pyzs.R;

public class MoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MoreAdapter() {
        super(R.layout.item_more);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_more_name, item);
    }
}
