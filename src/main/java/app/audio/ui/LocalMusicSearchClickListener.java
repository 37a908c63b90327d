/*
 * Search button handler: it stops playback, filters the scanned local music by the trimmed query
 * and shows the result in localMusicAdapter, then hides the keyboard.
 */
package app.audio.ui;

import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;

import com.lordemex.pyzs.bean.LocalMusicBean;

import java.util.ArrayList;

public final class LocalMusicSearchClickListener implements View.OnClickListener {

  public final LocalMusicFragment fragment;

  public LocalMusicSearchClickListener(LocalMusicFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.stopPlaying();
    String value = fragment.presenter.searchInput.getText().toString().trim();
    // An empty or all-space query restores the full list instead of filtering.
    if (TextUtils.isEmpty(value)) {
      fragment.localMusicAdapter.setNewData(fragment.localMusicBeans);
    } else {
      ArrayList<LocalMusicBean> beans = new ArrayList<>();
      for (LocalMusicBean localMusicBean : fragment.localMusicBeans) {
        // The match is a case-sensitive substring test, so "ab" matches "abc.mp3" but not
        // "ABC.mp3".
        if (localMusicBean.getMusicName().contains(value)) {
          beans.add(localMusicBean);
        }
      }
      // The matches go into a new list, so localMusicBeans stays complete for the next search.
      fragment.localMusicAdapter.setNewData(beans);
    }
    AppUtils.hideSoftInput(fragment.activity, fragment.presenter.searchInput);
  }
}
