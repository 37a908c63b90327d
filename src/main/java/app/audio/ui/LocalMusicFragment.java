/*
 * Lists MP3 files found on the device, previews one at a time and hands the chosen file to the
 * hosting BgMusicActivity. initData builds the list and player, then runs a LocalMusicScanner on
 * the io scheduler and delivers results to LocalMusicLoadConsumer on the main thread. The scan
 * helpers append to localMusicBeans and post adapter refreshes to the UI thread. Play state is
 * playingIndex plus each bean's playStatus: 1 when a file is requested, 2 once the player is
 * prepared and started, and 0 when stopped or finished. onStop clears playback; onDestroyView
 * disposes the scan and releases the player.
 */
package app.audio.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.binding.ItemSearchBinding;
import app.util.FileUtils;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.activity.BgMusicActivity;
import com.lordemex.pyzs.adapter.MusicLocalAdapter;
import com.lordemex.pyzs.bean.LocalMusicBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

//客户端添加的音乐
public class LocalMusicFragment extends BaseFragment<ItemSearchBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    //扫描本地目录的音乐文件文件列表
    // Concurrent, since the scan thread fills it while the adapter reads it on the main thread.
    public List<LocalMusicBean> localMusicBeans = new CopyOnWriteArrayList<>();

    /**
     * Given localMusicBeans in initData; refreshed with notifyDataSetChanged by scans and playback
     * changes.
     */
    public MusicLocalAdapter localMusicAdapter;
    /**
     * One player shared by all rows; created by initMediaPlayer, then released and set to null in
     * onDestroyView.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Subscription of the scan started in initData; disposed in onDestroyView.
     */
    public Disposable playDisposable;

    //空布局
    public View emptyView;
    //当前从哪个点击Item进去了，其实用来在播放音乐的时候进行标识播放
    public int playingIndex = -1;

    //监听
    public OnLineMusicClickListener onLineMusicClickListener;

    /**
     * Set from the "bg_music_path" fragment argument in initData.
     */
    public String bgMusicPath;

    public File musicDir;
    //微信下载目录
    public String wechatDownloadPath;
    public File downloadDir;

    //QQ接收文件目录
    public String qqReceivePath;
    public File cacheDir;

    /**
     * Both directories are built from FileUtils.externalRoot when the fragment is constructed.
     */
    public LocalMusicFragment() {
        // Only path strings are built here; nothing is created or checked on disk.
        String externalRootPath = FileUtils.externalRoot;
        wechatDownloadPath = externalRootPath + "/Android/data/com.tencent.mm/MicroMsg/Download";
        qqReceivePath = externalRootPath + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in order, and missingId is updated before each lookup,
        // so the exception names the first view absent from the layout. On success the binding is
        // stored in presenter and its root returned.
        View view = getLayoutInflater().inflate(R.layout.fragment_local_music, null, false);
        int missingId = R.id.et_local_search;
        EditText searchInput = view.findViewById(R.id.et_local_search);
        if (searchInput != null) {
            missingId = R.id.ll_local_search;
            LinearLayout searchContainer = view.findViewById(R.id.ll_local_search);
            if (searchContainer != null) {
                missingId = R.id.rv_local_music;
                RecyclerView resultList = view.findViewById(R.id.rv_local_music);
                if (resultList != null) {
                    missingId = R.id.tv_local_search;
                    TextView emptyText = view.findViewById(R.id.tv_local_search);
                    if (emptyText != null) {
                        return (presenter = new ItemSearchBinding((LinearLayout) view, searchInput, searchContainer, resultList, emptyText)).rootLayout;
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the missing ID for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Arguments are optional; without them bgMusicPath stays null.
        if (getArguments() != null) {
            bgMusicPath = getArguments().getString("bg_music_path");
        }
        // initListener dereferences mediaPlayer, so the player must exist before it runs.
        initMediaPlayer();
        //本地音乐
        presenter.resultList.setLayoutManager(new LinearLayoutManager(activity));
        presenter.resultList.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.list_divider));
        presenter.resultList.addItemDecoration(itemDecoration);
        emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_loading, presenter.resultList, false);
        localMusicAdapter = new MusicLocalAdapter();
        localMusicAdapter.setEmptyView(emptyView);
        localMusicAdapter.setNewData(localMusicBeans);
        presenter.resultList.setAdapter(localMusicAdapter);
        presenter.searchContainer.setVisibility(View.VISIBLE);
        // The scan runs on the io scheduler with results observed on the main thread. Errors go to
        // IgnoreErrorConsumer, so a failed scan leaves the list as it was.
        LocalMusicScanner scanner = new LocalMusicScanner(this);
        playDisposable = new ObservableCreate<>(scanner)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocalMusicLoadConsumer(this), IgnoreErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void initListener() {
        localMusicAdapter.setOnItemClickListener(this);
        localMusicAdapter.setOnItemChildClickListener(this);
        mediaPlayer.setOnPreparedListener(this);// 监听播放结束,播放开始
        mediaPlayer.setOnCompletionListener(this);
        presenter.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        presenter.emptyText.setOnClickListener(new LocalMusicSearchClickListener(this));
    }

    /**
     * Scans one level of entries. Subdirectories go to scanFilesRecursive, whose name filter
     * applies only below this level. A null array, as listFiles returns for a non-directory or on
     * an I/O error, is ignored.
     */
    public final void scanFiles(File[] files) {
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    scanFilesRecursive(file.listFiles());
                } else {
                    String fileName = file.getName();
                    if (!TextUtils.isEmpty(fileName)) {
                        String lowerCaseFileName = fileName.toLowerCase();
                        if (lowerCaseFileName.endsWith(".mp3")) {
                            // Milliseconds are truncated to whole seconds, and results of 0 or
                            // less are skipped, so clips under one second drop out. For example,
                            // 125400 ms becomes 125 s and is formatted from 125000 ms.
                            int duration = AppUtils.getAudioDuration(file.getPath()) / 1000;// 单位：毫秒转成秒
                            if (duration <= 0) {
                                continue;
                            }
                            String timeLength = NetworkUtils.formatDuration(duration * 1000);
                            localMusicBeans.add(new LocalMusicBean(NetworkUtils.trimExtension(fileName), file.getPath(), timeLength, 0));
                        }
                    }
                    // A refresh is posted for every plain file, MP3 or not, after any add.
                    requireActivity().runOnUiThread(new LocalMusicRefreshRunnable(this));
                }
            }
        }
    }

    /**
     * Works like scanFiles, but at every depth skips directories whose names start with a dot or
     * equal "Android" or "0_audio_tts".
     */
    public final void scanFilesRecursive(File[] files) {
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    if (!file.getName().startsWith(".") && !file.getName().equals("Android") && !file.getName().equals("0_audio_tts")) {
                        scanFilesRecursive(file.listFiles());
                    }
                } else {
                    String fileName = file.getName();
                    if (!TextUtils.isEmpty(fileName)) {
                        String lowerCaseFileName = fileName.toLowerCase();
                        if (lowerCaseFileName.endsWith(".mp3")) {
                            int duration = AppUtils.getAudioDuration(file.getPath()) / 1000;// 单位：毫秒转成秒
                            if (duration <= 0) {
                                continue;
                            }
                            String timeLength = NetworkUtils.formatDuration(duration * 1000);
                            localMusicBeans.add(new LocalMusicBean(NetworkUtils.trimExtension(fileName), file.getPath(), timeLength, 0));
                        }
                    }
                    // As in scanFiles, each plain file posts a UI-thread refresh whether or not it
                    // was added.
                    requireActivity().runOnUiThread(new NotifyAdapterRunnable(this));
                }
            }
        }
    }

    /**
     * 初始化播放器
     */
    public final void initMediaPlayer() {
        // An existing player is reused; the settings below are reapplied on every call.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        //设置播放音量
        mediaPlayer.setVolume(1f, 1f);
        //不循环播放
        mediaPlayer.setLooping(false);
        //屏幕常亮
        mediaPlayer.setScreenOnWhilePlaying(true);
    }

    /**
     * 播放完成监听
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the row at playingIndex goes back to 0; playingIndex itself stays set. The bounds
        // check rejects an index at or past the list's end.
        if (localMusicBeans != null && localMusicBeans.size() > 0 && playingIndex < localMusicBeans.size()) {
            if (playingIndex != -1) {
                localMusicBeans.get(playingIndex).setPlayStatus(0);
                localMusicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 销毁页面真正销毁播放器
     */
    @Override
    public void onDestroyView() {
        // Disposing first stops scan results from reaching a destroyed view. The player is then
        // stopped, reset, released and set to null, so a later initMediaPlayer builds a new one.
        if (playDisposable != null && !playDisposable.isDisposed()) {
            playDisposable.dispose();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position is checked against localMusicBeans, but the bean is read from the adapter's
        // data.
        if (localMusicBeans.size() == 0) {
            return;
        }
        if (position < 0 || position >= localMusicBeans.size()) {
            return;
        }
        List<LocalMusicBean> musicBeans = adapter.getData();
        LocalMusicBean localMusicBean = musicBeans.get(position);
        int id = view.getId();
        if (id == R.id.menu_play) {
            //播放本地音乐功能
            String musicPath = localMusicBean.getMusicPath();
            //暂定播放本地音乐
            if (localMusicBean.getPlayStatus() != 0) {
                // A row that is requested (1) or playing (2) is toggled off; stopPlaying clears
                // every row.
                stopPlaying();
            } else {
                // Marks the tapped row 1 and all others 0, and records its index. If several beans
                // are equal, the last match sets playingIndex. onPrepared later raises the row to
                // 2.
                for (int i = 0; i < localMusicBeans.size(); i++) {
                    LocalMusicBean bean = localMusicBeans.get(i);
                    if (localMusicBean.equals(bean)) {
                        playingIndex = i;
                        bean.setPlayStatus(1);
                    } else {
                        bean.setPlayStatus(0);
                    }
                }
                //更改播放器状态判断
                try {
                    if (mediaPlayer == null) {
                        initMediaPlayer();
                    }
                    // reset returns the player to idle so setDataSource is allowed; prepareAsync
                    // returns at once and playback begins in onPrepared.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(musicPath);
                    mediaPlayer.prepareAsync(); // 准备异步播放
                } catch (IOException e) {
                    // On an IOException, stopPlaying undoes the marks set above before the toast
                    // is shown.
                    e.printStackTrace();
                    stopPlaying();
                    ToastUtils.show(activity, "音频播放失败");
                }
            }
            // Runs for both the stop and the start branch so the row icons match the new statuses.
            localMusicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped file's name and path, with an empty third value, to the listener,
        // which is cast to BgMusicActivity.
        if (localMusicBeans.size() == 0) {
            return;
        }
        if (position < 0 || position >= localMusicBeans.size()) {
            return;
        }
        List<LocalMusicBean> musicBeans = adapter.getData();
        LocalMusicBean localMusicBean = musicBeans.get(position);
        String bgMusicName = localMusicBean.getMusicName();
        String musicPath = localMusicBean.getMusicPath();
        if (onLineMusicClickListener != null) {
            ((BgMusicActivity) onLineMusicClickListener).returnResult(bgMusicName, musicPath, "");
        }
    }

    /**
     * Interface with no methods; onItemClick casts the set listener to BgMusicActivity.
     */
    public interface OnLineMusicClickListener {
    }

    public void setOnLineMusicClickListener(OnLineMusicClickListener listener) {
        this.onLineMusicClickListener = listener;
    }

    /**
     * 播放开始监听
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts only while a row is still selected. A stopPlaying between prepareAsync and this
        // callback sets playingIndex to -1, so the prepared audio is not started.
        if (localMusicBeans != null && localMusicBeans.size() > 0 && playingIndex < localMusicBeans.size()) {
            if (playingIndex != -1) {
                mediaPlayer.start();
                localMusicBeans.get(playingIndex).setPlayStatus(2);
                localMusicAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStop() {
        // Preview audio stops whenever the fragment is stopped, not only when it is destroyed.
        super.onStop();
        //停止播放
        stopPlaying();
    }

    /**
     * The player is stopped and reset only while it is playing. Every row is set to 0 and the list
     * refreshed when it is non-empty.
     */
    public void stopPlaying() {
        // The index and the statuses are cleared even when nothing is playing yet, which also
        // cancels a prepare that is still pending.
        playingIndex = -1;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        if (localMusicBeans != null && localMusicBeans.size() > 0) {
            for (int i = 0; i < localMusicBeans.size(); i++) {
                LocalMusicBean localMusicBean = localMusicBeans.get(i);
                localMusicBean.setPlayStatus(0);
            }
            localMusicAdapter.notifyDataSetChanged();
        }
    }

}
