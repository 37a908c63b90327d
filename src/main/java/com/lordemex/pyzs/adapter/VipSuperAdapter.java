/*
 * Fills super VIP price rows from SVipPriceModel using the same layout rules as the regular VIP
 * rows: a day-count label, the current price, a struck-through list price, promo text chosen by
 * pertype, and the selected state.
 */
package com.lordemex.pyzs.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import common.util.ResourceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.bean.SVipPriceModel;

public class VipSuperAdapter extends BaseQuickAdapter<SVipPriceModel,BaseViewHolder> {

    public VipSuperAdapter() {
        super(R.layout.item_svip_price);
    }

    @Override
    public void convert(BaseViewHolder helper, SVipPriceModel item) {
        String stime = item.getTime();
        String pertype = item.getPertype();
        String per = item.getPer();
        String rmbshow = item.getRmbshow();
        String rmb = item.getRmb();
        // parseInt throws NumberFormatException unless time is a plain integer string.
        int time = Integer.parseInt(stime);

        String title = "";
        // For example, 10 gives "10天", 60 gives 60/30 = "2个月", 90 becomes "包季", 360 becomes "包年",
        // and 2000 gives "终身".
        if(time < 30){
            title = time + "天";

        }else if(time >= 30 && time < 1800){
            title =  (time / 30) + "个月" ;
            if(time == 30) title = "包月";
            if(time == 90) title = "包季";
            if(time == 360) title = "包年";
        }else if(time >= 1800){
            title = "终身";
        }

        helper.setText(R.id.tv_time, title);
        helper.setText(R.id.tv_rmb, rmb);
        TextView rmbshowTv = helper.getView(R.id.tv_rmbshow);
        // Strike-through is added to the paint's current flags and reapplied on each bind.
        rmbshowTv.getPaint().setFlags(rmbshowTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
        rmbshowTv.setText("¥" + rmbshow);

        String desText = "限时";
        // Only "0", "1" and "2" produce promo text; "1" wraps per with 限时 and 折, "2" with 仅 and
        // 元/月, and other values clear the view.
        if("0".equals(pertype)){
            desText = per;
        }else if("1".equals(pertype)){
            desText = ResourceUtils.joinText("限时",per,"折");
        }else if("2".equals(pertype)){
            desText = ResourceUtils.joinText("仅",per,"元/月");
        } else {
            desText = "";
        }
        helper.setText(R.id.tv_per,desText);

        // Both branches set the flag explicitly so recycled rows reflect only this item's
        // isSelect.
        if(item.isSelect()){
            helper.getView(R.id.ll_item_content).setSelected(true);
        } else {
            helper.getView(R.id.ll_item_content).setSelected(false);
        }
    }
}
