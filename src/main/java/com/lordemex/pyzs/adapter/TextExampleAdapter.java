/*
 * Lists text samples with a title and body, collapsing the body to two lines unless the item's
 * showAll flag is set, with an arrow icon showing the state. The "use" view is reported as a child
 * click.
 */
package com.lordemex.pyzs.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.bean.TextSampleBean;

public class TextExampleAdapter extends BaseQuickAdapter<TextSampleBean, BaseViewHolder> {

    public TextExampleAdapter() {
        super(R.layout.item_text_example);
    }

    @Override
    public void convert(BaseViewHolder helper, TextSampleBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_desc,item.getText());
        TextView tv = helper.getView(R.id.tv_desc);
        // The caller toggles showAll and rebinds; Integer.MAX_VALUE lifts the line limit entirely.
        if(((TextSampleBean) item).isShowAll()){
            tv.setMaxLines(Integer.MAX_VALUE);
            helper.setImageResource(R.id.arrow_iv,R.drawable.arrow_top);
        }else {
            tv.setMaxLines(2);
            helper.setImageResource(R.id.arrow_iv,R.drawable.arrow_bottom);
        }
        // Registered on every bind so the caller's child-click listener receives taps on this
        // view.
        helper.addOnClickListener(R.id.tv_use);
    }

}
