/*
 * Shows a remote background-music list and previews one track at a time with a shared MediaPlayer.
 * initData sets up two lists: bgMusicAdapter in recyclerView, and musicTabAdapter in gridView,
 * whose rows reflect bgMusicBeans' play status. It then restores the saved selection and queries
 * the music list. Clicks are handled by CategoryClickListener, MusicItemClickListener and
 * PlayToggleClickListener, which hold this fragment. This class handles the player callbacks. Play
 * state is playingPosition plus each track's playStatus: 2 once prepared and started, 0 on
 * completion or stop.
 */
package app.audio.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.binding.FragmentFeedBinding;
import app.net.ResponseTransformer;
import app.net.RetrofitProvider;
import app.util.PrefsUtils;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.adapter.BgMusicTabAdapter;
import com.lordemex.pyzs.adapter.MusicTabAdapter;
import com.lordemex.pyzs.bean.BgMusicBean;
import com.lordemex.pyzs.bean.BgMusicResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnlineMusicFragment extends BaseFragment<FragmentFeedBinding> implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    //背景音乐分类
    public List<BgMusicResponse> bgMusicResponses = new ArrayList<>();
    //音乐列表
    public List<BgMusicBean> bgMusicBeans = new ArrayList<>();

    /**
     * Subscription of the music query; disposed in onDestroyView.
     */
    public Disposable playDisposable;

    //列表适配器
    public MusicTabAdapter musicTabAdapter;
    //背景音乐分类适配器
    public BgMusicTabAdapter bgMusicAdapter;
    //创建一个播放器工具
    public MediaPlayer mediaPlayer;
    //传入的背景音乐链接地址
    public String bgMusicUrl;
    //空布局
    public View emptyView;
    //当前从哪个点击Item进去了(用来标识播放)
    public int playingPosition = -1;
    // 记录当前选中的项索引

    public int selectedPosition = 0;

    public OnLineMusicClickListener onLineMusicClickListener;

    /**
     * Interface with no methods, used only as the type of the host listener.
     */
    public interface OnLineMusicClickListener {
    }

    public void setOnLineMusicClickListener(OnLineMusicClickListener listener) {
        this.onLineMusicClickListener = listener;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // 获取传递的背景音乐URL参数

        if (getArguments() != null) {
            // Without arguments, bgMusicUrl stays null.
            bgMusicUrl = getArguments().getString("bg_music_url");
        }
        // initListener attaches callbacks to mediaPlayer, so it has to exist before that.
        initMediaPlayer();
        presenter.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        presenter.recyclerView.setHasFixedSize(true);
        DividerItemDecoration recyclerDivider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recyclerDivider.setDrawable(getResources().getDrawable(R.drawable.list_divider));
        presenter.recyclerView.addItemDecoration(recyclerDivider);
        // gridView also uses a vertical LinearLayoutManager, so it renders as a single column.
        presenter.gridView.setLayoutManager(new LinearLayoutManager(activity));
        presenter.gridView.setHasFixedSize(true);
        DividerItemDecoration gridDivider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        //绘制分割线图
        gridDivider.setDrawable(getResources().getDrawable(R.drawable.list_divider));
        //将分割线添加到视图
        presenter.gridView.addItemDecoration(gridDivider);
        bgMusicAdapter = new BgMusicTabAdapter();
        presenter.recyclerView.setAdapter(bgMusicAdapter);

        //数据为空时显示空布局
        emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_loading, presenter.gridView, false);

        musicTabAdapter = new MusicTabAdapter();

        musicTabAdapter.setEmptyView(emptyView);
        presenter.gridView.setAdapter(musicTabAdapter);

        // 读取之前选中的位置，默认为第一条
        selectedPosition = PrefsUtils.getInt(activity, "selected_music_position", 0);

        //请求获取分类
        HashMap<String, Object> params = new HashMap<>();
        params.put("bgtype", "");
        params.put("bgsubtype", "");
        // The response is mapped through ResponseTransformer, and the request runs on io. Results
        // reach BgMusicLoadConsumer and errors reach BgMusicErrorConsumer, both on the main
        // thread.
        playDisposable = RetrofitProvider.getApiService().queryBgMusic(params)
                .map(ResponseTransformer.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BgMusicLoadConsumer(this), new BgMusicErrorConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void initListener() {
        // 监听播放结束,播放开始
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        // These listeners use the adapters built in initData, so initListener must run after it.
        bgMusicAdapter.setOnItemClickListener(new CategoryClickListener(this));
        musicTabAdapter.setOnItemClickListener(new MusicItemClickListener(this));
        musicTabAdapter.setOnItemChildClickListener(new PlayToggleClickListener(this));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is checked in order, and missingId is updated before each lookup, so
        // the exception names the first missing view. On success the binding is stored in
        // presenter and its root returned.
        View view = getLayoutInflater().inflate(R.layout.fragment_online_music, null, false);
        int missingId = R.id.iv_example_banner;
        ImageView imageView = view.findViewById(R.id.iv_example_banner);
        if (imageView != null) {
            missingId = R.id.ll_example_content;
            LinearLayout firstLayout = view.findViewById(R.id.ll_example_content);
            if (firstLayout != null) {
                missingId = R.id.ll_example_footer;
                LinearLayout secondLayout = view.findViewById(R.id.ll_example_footer);
                if (secondLayout != null) {
                    missingId = R.id.rv_example_tabs;
                    RecyclerView recyclerView = view.findViewById(R.id.rv_example_tabs);
                    if (recyclerView != null) {
                        missingId = R.id.rv_example_texts;
                        RecyclerView gridView = view.findViewById(R.id.rv_example_texts);
                        if (gridView != null) {
                            missingId = R.id.tv_example_hint;
                            TextView textView = view.findViewById(R.id.tv_example_hint);
                            if (textView != null) {
                                missingId = R.id.ss_view_middle;
                                View lineView = view.findViewById(R.id.ss_view_middle);
                                if (lineView != null) {
                                    return (presenter = new FragmentFeedBinding((LinearLayout) view, imageView, firstLayout,
                                            secondLayout, recyclerView, gridView, textView, lineView)).rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 初始化播放器
     */
    public final void initMediaPlayer() {
        // An existing player is reused; volume, looping and screen-on are reapplied on every call.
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
     * Acts only while the player is playing. It stops and resets the player, and for a valid
     * playingPosition returns that row to 0 and sets the index to -1.
     */
    public void stopPlaying() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            if (bgMusicBeans != null && bgMusicBeans.size() > 0 && playingPosition < bgMusicBeans.size()) {
                if (playingPosition != -1) {
                    bgMusicBeans.get(playingPosition).setPlayStatus(0);
                    musicTabAdapter.notifyDataSetChanged();
                    playingPosition = -1;
                }
            }
        }
    }

    /**
     * 播放完成监听
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the finished row goes back to 0; playingPosition itself stays set.
        if (bgMusicBeans != null && bgMusicBeans.size() > 0 && playingPosition < bgMusicBeans.size()) {
            if (playingPosition != -1) {
                bgMusicBeans.get(playingPosition).setPlayStatus(0);
                musicTabAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 播放开始监听
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts the prepared player and marks the row 2 only while playingPosition names a row
        // inside bgMusicBeans.
        if (bgMusicBeans != null && bgMusicBeans.size() > 0 && playingPosition < bgMusicBeans.size()) {
            if (playingPosition != -1) {
                mp.start();
                bgMusicBeans.get(playingPosition).setPlayStatus(2);
                musicTabAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 销毁页面时真正销毁播放器
     */
    @Override
    public void onDestroyView() {
        // The player is released and set to null before the query is disposed, so a rebuilt view
        // gets a new player from initMediaPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playDisposable != null && !playDisposable.isDisposed()) {
            playDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止播放
        stopPlaying();
    }
}
