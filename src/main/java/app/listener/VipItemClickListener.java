/*
 * Selects a regular VIP price on the VIP screen. The tapped item's duration, type and price are
 * copied to the activity, and the total label is updated. Only that item is marked selected, and
 * every super VIP item is deselected, so one plan across both lists is active.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordemex.pyzs.activity.OpenVipActivity;
import com.lordemex.pyzs.bean.VipPriceModel;

import java.util.List;

public final class VipItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OpenVipActivity activity;

    public VipItemClickListener(OpenVipActivity a) {
        this.activity = a;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<VipPriceModel> list = (List<VipPriceModel>) adapter.getData();
        VipPriceModel selected = list.get(position);
        activity.vipTime = selected.getTime();
        activity.commonVipType = selected.getViptype();
        // Non-numeric rmb makes parseDouble throw here, after vipTime and commonVipType are set
        // but before the price and selections change.
        Double.parseDouble(selected.getRmb());
        activity.vipPrice = selected.getRmb();
        activity.mBinding.nameText.setText("总价¥" + activity.vipPrice + "    立即开通");
        // For example, tapping position 1 of three marks item 1 selected and items 0 and 2
        // unselected.
        for (int i = 0; i < activity.vipPriceList.size(); i++) {
            if (i == position) {
                activity.vipPriceList.get(i).setSelect(true);
            } else {
                activity.vipPriceList.get(i).setSelect(false);
            }
        }
        activity.vipKind = "common";
        adapter.notifyDataSetChanged();
        for (int i = 0; i < activity.superVipPriceList.size(); i++) {
            activity.superVipPriceList.get(i).setSelect(false);
        }
        activity.superAdapter.notifyDataSetChanged();
    }
}
