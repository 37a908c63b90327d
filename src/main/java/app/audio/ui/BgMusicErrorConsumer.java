/*
 * Error handler for the online background-music request: it casts the error to a Throwable, prints
 * its stack trace and shows a toast saying no background music data is available.
 */
package app.audio.ui;

import io.reactivex.functions.Consumer;

import app.util.ToastUtils;

public class BgMusicErrorConsumer implements Consumer {

  public final OnlineMusicFragment fragment;

  public BgMusicErrorConsumer(OnlineMusicFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object o) throws Exception {
    Throwable throwable = (Throwable) o;
    throwable.printStackTrace();
    ToastUtils.show(fragment.getActivity(), "暂无背景音乐数据");
  }
}
