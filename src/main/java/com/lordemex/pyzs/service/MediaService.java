/*
 * Plays one audio stream in a service and mirrors its state in a custom ongoing notification. A
 * client binds to get the MediaBinder and fills in url, title, artist and coverUrl; START, STOP
 * and DESTROY intents, sent by the notification buttons, then drive handleStart, handleStop and
 * handleDestroy. These paths share the player, the notification views and the stopped flag: a
 * START while playing pauses, a START after a pause resumes, and a START while stopped resets the
 * player, reloads the source and rebuilds the notification. Release runs on DESTROY and again in
 * onDestroy.
 */
package com.lordemex.pyzs.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.media.CompletionListener;
import app.media.NotificationImageObserver;
import app.media.PreparedListener;
import app.net.RetrofitProvider;

import com.lordemex.pyzs.R;
import com.lordemex.pyzs.activity.SplashActivity;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

public class MediaService extends Service {

    public static final int DEFAULT_STATE = 0x00000000;

    /**
     * Created once with the service and returned by onBind to every client, so all clients share
     * one set of track fields; startPlay reads them at each fresh start, so a client sets them
     * before sending START.
     */
    public MediaBinder binder = new MediaBinder();
    public MediaPlayer mediaPlayer;
    public NotificationManager notificationManager;
    public RemoteViews remoteViews;
    public Notification notification;
    public Disposable disposable;

    public String channelId = "audio_id";
    public String channelName = "audio_name";

    //记录播放是否已被停止：停止后需要重新设置数据源，未停止（暂停）时直接调用 mediaPlayer.start() 恢复播放即可；尚未播放时视为已停止
    public boolean stopped = true;

    public class MediaBinder extends Binder {
        public final MediaService service = MediaService.this;

        public String url;
        public String title;
        public String artist;
        public String coverUrl;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        //将 Notification 从前台移除
        stopForeground(true);
        releasePlayer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts a sticky service; such a call runs no
        // playback action.
        if (intent == null) {
            return super.onStartCommand(null, flags, startId);
        }

        String action = intent.getAction();
        // Actions other than these three are ignored; the notification's play button sends START
        // and its close button sends STOP.
        if ("com.lordemex.pyzs.START".equals(action)) {
            handleStart();
        } else if ("com.lordemex.pyzs.STOP".equals(action)) {
            handleStop();
        } else if ("com.lordemex.pyzs.DESTROY".equals(action)) {
            handleDestroy();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private boolean isPlaying() {
        // False while mediaPlayer is null (before the first start and after release), and also
        // while paused or still preparing, which is what makes updateNotification show the play
        // icon in those states.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void handleStart() {
        if (binder == null) {
            return;
        }

        //正在播放时暂停
        if (isPlaying()) {
            // Clearing the flag is what lets the next START resume from the paused position in
            // startPlay instead of reloading the source.
            stopped = false;
            mediaPlayer.pause();
            updateNotification();
            return;
        }

        startPlay();
    }

    /**
     * 使用底部状态栏提供的控制功能停止音频
     */
    private void handleStop() {
        if (binder == null) {
            return;
        }
        stopPlayback();
    }

    /**
     * 释放播放器的资源并停止服务
     */
    private void handleDestroy() {
        if (binder != null) {
            // The later stopSelf leads to onDestroy, which calls releasePlayer again; by then
            // mediaPlayer is null, so the second pass skips the player steps and ends by
            // cancelling notification 1 again.
            releasePlayer();
        }
        stopSelf();
    }

    private void startPlay() {

        // The track fields are read once into locals, so the whole start uses one consistent set
        // even if the binder fields change while it runs.
        final MediaBinder mediaBinder = binder;
        final String url = mediaBinder.url;
        final String title = mediaBinder.title;
        final String artist = mediaBinder.artist;
        final String coverUrl = mediaBinder.coverUrl;

        //未被停止时直接恢复播放
        if (!stopped) {
            // After a pause the source is still loaded, so start() continues from the paused
            // position without preparing again.
            if (mediaPlayer != null) {
                stopped = false;
                mediaPlayer.start();
            }
            updateNotification();
            return;
        }

        if (mediaPlayer == null) {
            // The listeners are attached only when the player is created; later starts reuse the
            // same player, so they keep the binder captured here.
            mediaPlayer = new MediaPlayer();
            //准备好的监听器
            mediaPlayer.setOnPreparedListener(new PreparedListener(mediaBinder));
            //播放结束的监听器
            mediaPlayer.setOnCompletionListener(new CompletionListener(mediaBinder));
        }

        //设置播放音量，这是个相对值，范围是[0.0~1.0]
        mediaPlayer.setVolume(1f, 1f);

        //设置播放结束后不再循环
        mediaPlayer.setLooping(false);

        //设置播放时保持屏幕常亮
        mediaPlayer.setScreenOnWhilePlaying(true);

        // reset() returns the player to its idle state, the only state in which setDataSource is
        // accepted, so a reused player can load a new source after a stop or completion.
        // prepareAsync returns at once and the prepared listener is signalled later, so the
        // notification is built without waiting for the stream.
        try {
            //重置MediaPlayer
            mediaPlayer.reset();
            //设置播放路径
            mediaPlayer.setDataSource(url);
            //准备播放
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing plays, so the notification shows the play button again.
            updateNotification();
            return;
        }

        // The views are rebuilt on every fresh start, replacing those of the previous track;
        // updateNotification later edits this same RemoteViews object.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
        remoteViews.setImageViewResource(R.id.iv_icon, R.mipmap.logo);
        remoteViews.setTextViewText(R.id.tv_title, title);
        remoteViews.setTextViewText(R.id.tv_artist, artist);
        // The pause icon is shown at once even though sound starts only after preparation;
        // updateNotification later picks the icon from isPlaying.
        remoteViews.setImageViewResource(R.id.play_btn, R.mipmap.ic_media_pause);
        Intent intentMain = new Intent(this, SplashActivity.class);
        PendingIntent mainPendingIntent = PendingIntent.getActivity(this, 0, intentMain, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.media_file, mainPendingIntent);
        Intent actionIntent = new Intent(this, MediaService.class);
        actionIntent.setAction("com.lordemex.pyzs.START");
        // Both service PendingIntents use request code 0 but different actions, so Android treats
        // them as distinct and the STOP one does not replace START; each takes the action set just
        // before its getService call.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.media_play, pendingIntent);
        actionIntent.setAction("com.lordemex.pyzs.STOP");
        PendingIntent pendingIntentStop = PendingIntent.getService(this, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.cancel_notification_btn, pendingIntentStop);

        //安卓8.0及以后设置消息渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no second channel and only updates
            // its name, so this runs again on each start without piling up channels.
            NotificationChannel vc = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            //设置渠道id
            builder.setChannelId(channelId);
            //NotificationManager完成创建渠道
            notificationManager.createNotificationChannel(vc);
        }

        //设置状态栏图标(必须)
        builder.setSmallIcon(R.mipmap.ic_launcher);
        //大图标
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        //持续显示
        builder.setOngoing(true);
        //设置通知优先级
        builder.setPriority(Notification.PRIORITY_MAX);
        //设置通知时间
        builder.setWhen(System.currentTimeMillis());
        //仅最初的通知的提示一次
        builder.setOnlyAlertOnce(true);
        //状态栏提示文字
        builder.setTicker("正在播放");
        //设置自定义布局
        builder.setContent(remoteViews);
        notification = builder.build();

        // The same id 1 is used by startForeground, updateNotification and the cancel in
        // releasePlayer, so all of them act on this one notification.
        notificationManager.notify(1, notification);
        startForeground(1, notification);

        // The cover is loaded in the background and applied by the observer, which keeps the
        // subscription in the disposable field so that onDestroy can cancel it.
        if (!TextUtils.isEmpty(coverUrl)) {
            RetrofitProvider.getApiService().getUrl(coverUrl)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new NotificationImageObserver(this));
        }
    }

    /**
     * stopped is set once the player has started, whether it is playing or paused, so the next
     * START reloads the source.
     */
    public final void stopPlayback() {
        // stop() runs only while stopped is false, which handleStart sets on a pause; the flag is
        // raised first so that the next START goes through the full reload in startPlay.
        if (mediaPlayer != null && !stopped) {
            stopped = true;
            final MediaPlayer mp = mediaPlayer;
            mp.stop();
        }

        updateNotification();
    }

    public final void updateNotification() {
        // Does nothing until startPlay has built the views; afterwards it reposts the same
        // Notification object, whose content view is remoteViews, so the icon set here is what
        // appears.
        if (notificationManager != null && remoteViews != null) {
            if (isPlaying()) {
                remoteViews.setImageViewResource(R.id.play_btn, R.mipmap.ic_media_pause);
            } else {
                remoteViews.setImageViewResource(R.id.play_btn, R.mipmap.ic_media_play);
            }
            notificationManager.notify(1, notification);
        }
    }

    //释放播放器并移除 Notification
    public void releasePlayer() {
        stopPlayback();

        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }

        // The field is cleared after release so isPlaying, stopPlayback and a later startPlay
        // treat the player as gone, and the next start creates a new one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // The cancel runs only once startPlay has got far enough to build the views.
        if (notificationManager != null && remoteViews != null) {
            notificationManager.cancel(1);
        }
    }


}
