/*
 * Shows a four-column grid of anchor categories above a two-column grid of speakers and fetches
 * the anchors from the API on start. One shared MediaPlayer previews a speaker's audio. The last
 * tab position and speaker saved in preferences are read back into savedPosition and
 * pendingSpeaker. Playback is tracked by playingPosition (-1 for none) and each SpeakerBean's play
 * status. onPrepared sets status 2 on the item at playingPosition, and completion or stopPlayback
 * returns items to 0. Playback stops in onStop, and the player is released in onDestroy.
 */
package com.lordemex.pyzs.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.util.AppUtils;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.FragmentNewsBinding;
import app.widget.GridSpacingDecoration;
import app.listener.SpeakerErrorConsumer;
import app.listener.SpeakerItemChildClickListener;
import app.listener.SpeakerItemClickListener;
import app.listener.SpeakerResponseConsumer;
import app.listener.SpeakerTabClickListener;
import app.net.ApiRequests;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.adapter.SpeakerAdapter;
import com.lordemex.pyzs.adapter.SpeakerTabAdapter;
import com.lordemex.pyzs.base.BaseActivity;
import com.lordemex.pyzs.bean.AnchorClassifyBean;
import com.lordemex.pyzs.bean.SpeakerBean;
import com.lordemex.pyzs.service.MediaService;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 主播选择页面
 */
public class SpeakerActivity extends BaseActivity<FragmentNewsBinding> implements  MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public List<AnchorClassifyBean> tabs = new ArrayList<>();
    public List<SpeakerBean> speakers = new ArrayList<>();
    public Disposable disposable;
    public SpeakerTabAdapter tabAdapter;
    public SpeakerAdapter speakerAdapter;
    public MediaPlayer mediaPlayer;
    /**
     * -1 means no item is playing. onPrepared and onCompletion act only when this is a valid index
     * into speakers.
     */
    public int playingPosition = -1;
    public View emptyView;
    public static final int DEFAULT_TAB = 0;
    public int savedPosition = DEFAULT_TAB ;
    public SpeakerBean pendingSpeaker ;
    public SpeakerBean selectedSpeaker;

    @Override
    public View getLayoutView() {
        model = FragmentNewsBinding.inflate(getLayoutInflater());
        return model.getRoot();
    }

    @Override
    public void initData() {
        setupPlayer() ;

        // The item decorations below take dp spacings converted to pixels by AutoSizeUtils, so the
        // gaps scale with screen density.
        model.gridView.setLayoutManager(new GridLayoutManager(context, 4));

        model.gridView.setHasFixedSize(true);
        model.gridView.addItemDecoration(new GridSpacingDecoration(AutoSizeUtils.dp2px(context, 9), AutoSizeUtils.dp2px(context, 8)));

        model.listView.setLayoutManager(new GridLayoutManager(context, 2));
        model.listView.setHasFixedSize(true);
        model.listView.addItemDecoration(new GridSpacingDecoration(AutoSizeUtils.dp2px(context, 13), AutoSizeUtils.dp2px(context, 10)));

        tabAdapter = new SpeakerTabAdapter();
        model.gridView.setAdapter(tabAdapter);

        // The empty view is inflated against listView without attaching it, so it takes that
        // parent's layout params; the adapter shows it while there are no speakers.
        emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty, model.listView, false);

        speakerAdapter = new SpeakerAdapter();
        speakerAdapter.setEmptyView(emptyView);
        model.listView.setAdapter(speakerAdapter);

        // Falls back to DEFAULT_TAB (0) when no position has been saved.
        savedPosition = PrefsUtils.getInt(context, "selected_speaker_position", DEFAULT_TAB);
        String speaker = PrefsUtils.getStringOrNull(context, "selected_speaker");
        // isEmpty covers both null and "", so Gson only parses a stored value that has content.
        if (!TextUtils.isEmpty(speaker)) {
            pendingSpeaker = new Gson().fromJson(speaker, SpeakerBean.class);
        }

        // The loading state is shown before the request, and both consumers receive this activity
        // so they can act on its fields.
        showLoading(true) ;
        disposable = ApiRequests.getAnchors().subscribe(new SpeakerResponseConsumer(this), new SpeakerErrorConsumer(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    public final void setupPlayer() {
        // An existing player is reused rather than replaced. The volume, looping and screen-on
        // settings are reapplied each time.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setVolume(1.0f, 1.0f);
        mediaPlayer.setLooping(false);
        mediaPlayer.setScreenOnWhilePlaying(true);
    }

    @Override
    public void initListener() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        tabAdapter.setOnItemClickListener(new SpeakerTabClickListener(this));
        speakerAdapter.setOnItemClickListener(new SpeakerItemClickListener(this));
        speakerAdapter.setOnItemChildClickListener(new SpeakerItemChildClickListener(this));
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarHeight(model.titleBar.divider);
        AppUtils.setTransparentStatusBar(this, true);
        model.titleBar.titleText.setText("主播选择");
    }

    public final void playUrl(String url) {
        // An already-running MediaService is sent the DESTROY action before the preview starts. On
        // API 26 and above it is sent through startForegroundService, below that through
        // startService.
        if (AppUtils.isServiceRunning(context, MediaService.class.getName())) {
            Intent intent = new Intent(context, MediaService.class);
            intent.setAction("com.lordemex.pyzs.DESTROY");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
        try {
            if (mediaPlayer == null) {
                setupPlayer() ;
            }
            // reset returns the player to the idle state, which setDataSource requires whether or
            // not a previous clip was loaded or playing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once; playback begins later in onPrepared, and only if
            // playingPosition is still a valid index then.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A bad URL clears the item and says so.
            e.printStackTrace();
            stopPlayback();
            ToastUtils.show(context, "音频播放失败");
        }
    }

    public void stopPlayback() {
        playingPosition = -1 ;
        // The play states are cleared during an async prepare too, and with playingPosition at
        // -1 onPrepared will not start playback.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        // Every speaker's status is set back to 0, not only the one that was playing, and the list
        // is refreshed once.
        if(speakers != null && speakers.size() > 0){
            for (int i = 0; i < speakers.size(); i++) {
                SpeakerBean speakerBean = speakers.get(i);
                speakerBean.setPlayStatus(0);
            }
            speakerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Example: with 3 speakers, playingPosition 3 or -1 fails the check and the prepared clip
        // is not started.
        if(speakers != null && speakers.size() > 0 && playingPosition < speakers.size() && playingPosition != -1){
            this.mediaPlayer.start();
            speakers.get(playingPosition).setPlayStatus(2);
            speakerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops any preview and clears every item's play status.
        stopPlayback();
    }

    @Override
    public void onDestroy() {
        // After release the player cannot be reused. Setting it to null lets playUrl build a new
        // one through setupPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Once a clip finishes, its item returns to status 0 and playingPosition to -1, so a later
        // onPrepared will not restart it on its own.
        if(speakers != null && speakers.size() > 0 && playingPosition < speakers.size() && playingPosition != -1){
            speakers.get(playingPosition).setPlayStatus(0);
            speakerAdapter.notifyDataSetChanged();
            playingPosition = -1 ;
        }
    }

}
