/*
 * Handles the boolean emitted by the local-music scan: the search bar is hidden either way, and
 * only a true result pushes the fragment's scanned list into localMusicAdapter, with playingPath
 * set first from bgMusicPath.
 */
package app.audio.ui;

import android.view.View;

import io.reactivex.functions.Consumer;

public final class LocalMusicLoadConsumer implements Consumer {

  public final LocalMusicFragment fragment;

  public LocalMusicLoadConsumer(LocalMusicFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object o) {
    Boolean t = (Boolean) o;
    fragment.presenter.searchContainer.setVisibility(View.GONE);
    if (t) {
      fragment.localMusicAdapter.playingPath = fragment.bgMusicPath;
      fragment.localMusicAdapter.setNewData(fragment.localMusicBeans);
    }
  }
}
