/*
 * Click handler for the super VIP price list. It copies the clicked plan's time, type and price
 * onto the activity and shows the total in nameText. It also sets vipKind to "super", which the
 * pay handler checks to order this plan rather than a regular one.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordemex.pyzs.activity.OpenVipActivity;
import com.lordemex.pyzs.bean.SVipPriceModel;

import java.util.List;

/**
 * Selects a super VIP price and clears any regular VIP selection, so only one plan is selected.
 */
public final class SuperItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OpenVipActivity activity;

    public SuperItemClickListener(OpenVipActivity a) {
        this.activity = a;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<SVipPriceModel> list = (List<SVipPriceModel>) adapter.getData();
        SVipPriceModel selected = list.get(position);
        activity.superTime = selected.getTime();
        activity.superVipType = selected.getViptype();
        Double.parseDouble(selected.getRmb());
        activity.superPrice = selected.getRmb();
        activity.mBinding.nameText.setText("总价¥" + activity.superPrice + "    立即开通");
        // Selection is matched by index, so superVipPriceList must hold the plans in the same
        // order as the adapter's data.
        for (int i = 0; i < activity.superVipPriceList.size(); i++) {
            activity.superVipPriceList.get(i).setSelect(i == position);
        }
        activity.vipKind = "super";
        adapter.notifyDataSetChanged();
        for (int i = 0; i < activity.vipPriceList.size(); i++) {
            activity.vipPriceList.get(i).setSelect(false);
        }
        activity.vipAdapter.notifyDataSetChanged();
    }
}
