/*
 * Success handler for the background-music request. A response code of "0" with a non-empty list
 * shows the header, hides the footer, stores the categories on the fragment and marks one of them
 * selected. The category list then goes to bgMusicAdapter and the selected category's tracks go to
 * musicTabAdapter, with playingUrl assigned before that adapter gets its data.
 */
package app.audio.ui;

import android.text.TextUtils;
import android.view.View;

import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.BgMusicResponse;

import java.util.List;

import app.util.ToastUtils;
import io.reactivex.functions.Consumer;

public class BgMusicLoadConsumer implements Consumer {

  public final OnlineMusicFragment fragment;

  public BgMusicLoadConsumer(OnlineMusicFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object o) throws Exception {
    BaseResponse baseResponse = (BaseResponse) o;
    // Only rc "0" counts as success; any other code ends at the else below, which toasts getRd().
    if ("0".equals(baseResponse.getRc())) {
      List<BgMusicResponse> rd = (List<BgMusicResponse>) baseResponse.getModel();
      if (rd != null && rd.size() > 0) {
        fragment.presenter.headerLayout.setVisibility(View.VISIBLE);
        fragment.presenter.footerLayout.setVisibility(View.GONE);
        fragment.bgMusicResponses = rd;
        if (fragment.bgMusicResponses.size() > 0) {
          // Example: selectedPosition 3 with a 2-item list, or selectedPosition -1, falls to the
          // else branch and selects item 0.
          int temp = fragment.selectedPosition;
          //选中位置有效时保持选中，否则选中第一项
          if (temp >= 0 && temp < fragment.bgMusicResponses.size()) {
            fragment.bgMusicResponses.get(fragment.selectedPosition).setSelect(true);
            fragment.bgMusicBeans = fragment.bgMusicResponses
                .get(fragment.selectedPosition).getBgmusicList();
          } else {
            fragment.bgMusicResponses.get(0).setSelect(true);
            fragment.bgMusicBeans = fragment.bgMusicResponses.get(0).getBgmusicList();
          }
          //设置背景音乐源
          fragment.bgMusicAdapter.setNewData(fragment.bgMusicResponses);
          // A null or empty bgMusicUrl leaves the adapter's previous playingUrl unchanged.
          if (!TextUtils.isEmpty(fragment.bgMusicUrl)) {
            fragment.musicTabAdapter.playingUrl = fragment.bgMusicUrl;
          }
          //设置背景音乐列表和标签
          fragment.musicTabAdapter.setNewData(fragment.bgMusicBeans);
        }
      } else {
        ToastUtils.show(fragment.getActivity(), "暂无背景音乐数据");
      }
    } else {
      fragment.showToast(baseResponse.getRd());
    }
  }
}
