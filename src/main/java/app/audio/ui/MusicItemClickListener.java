/*
 * Handles a tap on an online track. It hands the track name and URL to the hosting music activity
 * and builds the local mp3 path under the activity's current folder. It then either downloads the
 * file first or returns the existing file at once. Download results go to consumers that hold the
 * activity, name and URL, and the activity keeps the download's disposable. A canonical-path check
 * keeps the built path inside the folder.
 */
package app.audio.ui;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordemex.pyzs.activity.BgMusicActivity;
import com.lordemex.pyzs.bean.BgMusicBean;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import app.listener.BgMusicDownloadConsumer;
import app.listener.BgMusicErrorConsumer;
import app.net.ApiRequests;
import app.util.FileUtils;
import app.util.LoadingDialog;

public final class MusicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OnlineMusicFragment presenter;

    public MusicItemClickListener(OnlineMusicFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OnlineMusicFragment fragment = presenter;
        Objects.requireNonNull(fragment);
        BgMusicBean music = (BgMusicBean) adapter.getData().get(position);
        String musicName = music.getBgname();
        String musicUrl = music.getBgmusicurl();
        OnlineMusicFragment.OnLineMusicClickListener listener = fragment.onLineMusicClickListener;
        if(null != listener) {
            // The listener is taken to be the activity itself; any other implementation would
            // throw ClassCastException here.
            BgMusicActivity activity = (BgMusicActivity) listener;
            activity.bgMusicName = musicName;
            activity.bgMusicUrl = musicUrl;
            if (!FileUtils.fileExists(activity.currentPath)) {
                FileUtils.makeDirs(activity.currentPath);
            }
            // E.g. folder /x/bgm and name Rain give /x/bgm/Rain.mp3.
            String musicFilePath = activity.currentPath + "/" + musicName + ".mp3";
            // A name containing parts such as ../ could point outside the folder, so such taps
            // return without doing anything.
            if (!isInsideDir(activity.currentPath, musicFilePath)) {
                return;
            }
            activity.bgMusicPath = musicFilePath;
            // With an empty URL the name and path stay set, but nothing is downloaded and no
            // result is returned.
            if (!TextUtils.isEmpty(musicUrl)) {
                if (!FileUtils.fileExists(activity.bgMusicPath)) {
                    //本地没有则先下载
                    LoadingDialog.showLoading(activity, "下载中...");
                    // The returned disposable is stored on the activity, which then owns the
                    // download's lifetime.
                    activity.disposable = ApiRequests.downloadFile(musicUrl, activity.bgMusicPath)
                            .subscribe(new BgMusicDownloadConsumer(activity, musicName, musicUrl), new BgMusicErrorConsumer(activity),
                                    io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                } else {
                    activity.returnResult(musicName, activity.bgMusicPath, musicUrl);
                }
            }
        }
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. The base gets a trailing
     * separator so that /x/bgm2/a is not taken as inside /x/bgm. Any IOException counts as
     * outside.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
