/*
 * Observable source that fills the fragment's localMusicBeans by scanning two fixed folders,
 * wechatDownloadPath and qqReceivePath, with scanFiles and the external storage root with
 * scanFilesRecursive. It then emits whether the list has any entries and completes. The File
 * objects it creates are left on the fragment's fields.
 */
package app.audio.ui;

import android.os.Environment;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class LocalMusicScanner implements ObservableOnSubscribe {

  public final LocalMusicFragment fragment;

  public LocalMusicScanner(LocalMusicFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void subscribe(ObservableEmitter emitter) {
    try {
      if (Environment.getExternalStorageState()
          .equals(Environment.MEDIA_MOUNTED)) {    //判断是否存在sd卡
        // Cleared first so a repeat scan does not append to an earlier result; when storage is not
        // mounted the list is not cleared, so the emitted value reflects whatever it already held.
        fragment.localMusicBeans.clear();
        //获取微信音频
        fragment.musicDir = new File
            (fragment.wechatDownloadPath);
        fragment.scanFiles(fragment.musicDir.listFiles());
        //获取QQ音频
        fragment.downloadDir = new File
            (fragment.qqReceivePath);
        fragment.scanFiles(fragment.downloadDir.listFiles());
        //获取手机音频
        fragment.cacheDir = Environment.getExternalStorageDirectory();
        fragment.scanFilesRecursive(fragment.cacheDir.listFiles());
      }
      // Any exception thrown while scanning skips this check and goes to the catch, which emits
      // false.
      if (fragment.localMusicBeans.size() > 0) {
        emitter.onNext(true);
      } else {
        emitter.onNext(false);
      }
    } catch (Exception e) {
      e.printStackTrace();
      emitter.onNext(false);
    }
    // onComplete runs after both the normal path and the exception path.
    emitter.onComplete();
  }
}
