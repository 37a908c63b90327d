/*
 * Toggles preview playback when a track's play icon is tapped. A playing track is stopped.
 * Otherwise every other track is reset, the tapped one is marked as playing, and any running media
 * service is sent a destroy action. The fragment's shared MediaPlayer is then reset and prepared
 * asynchronously with the track URL, and the list is redrawn to show the new states.
 */
package app.audio.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.util.AppUtils;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.service.MediaService;

import java.io.IOException;

public final class PlayToggleClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final OnlineMusicFragment presenter;

    public PlayToggleClickListener(OnlineMusicFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OnlineMusicFragment fragment = presenter;
        // Recorded before the view-id check, so a click on any child view updates the playing
        // position.
        fragment.playingPosition = position;
        if (view.getId() == R.id.iv_music_play) {
            // Any non-zero status counts as playing; only status 0 starts playback.
            if (fragment.bgMusicBeans.get(position).getPlayStatus() != 0) {
                //停止播放
                fragment.stopPlaying();
            } else {
                //准备播放
                for (int i = 0; i < fragment.bgMusicBeans.size(); i++) {
                    // Leaves only one track at status 1; e.g. tapping 1 of 3 gives statuses 0, 1,
                    // 0.
                    if (i == position) {
                        fragment.bgMusicBeans.get(i).setPlayStatus(1);
                    } else {
                        fragment.bgMusicBeans.get(i).setPlayStatus(0);
                    }
                }
                String musicUrl = fragment.bgMusicBeans.get(position).getBgmusicurl();

                // Shuts down a running media service before the preview starts; on Android O and
                // later the intent goes through startForegroundService.
                if (AppUtils.isServiceRunning(fragment.activity, MediaService.class.getName())){
                    Intent serviceIntent = new Intent(fragment.activity, MediaService.class);
                    serviceIntent.setAction("com.lordemex.pyzs.DESTROY");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        fragment.activity.startForegroundService(serviceIntent);
                    }else{
                        fragment.activity.startService(serviceIntent);
                    }
                }
                //播放
                try {
                    if(fragment.mediaPlayer == null) {
                        fragment.initMediaPlayer();
                    }
                    // reset puts the player back in the idle state so setDataSource can be called
                    // again for a new track.
                    fragment.mediaPlayer.reset();
                    fragment.mediaPlayer.setDataSource(musicUrl);
                    // prepareAsync keeps the UI thread free while the stream loads; playback
                    // starts in whatever handles the prepared event.
                    fragment.mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a bad source the status goes back to 0, so the redraw below shows the
                    // track as stopped.
                    fragment.bgMusicBeans.get(position).setPlayStatus(0);
                    ToastUtils.show(fragment.activity, "音频播放失败");
                }

            }
            //刷新列表
            fragment.musicTabAdapter.notifyDataSetChanged();
        }
    }
}
