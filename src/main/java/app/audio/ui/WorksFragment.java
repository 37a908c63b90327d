/*
 * Lists the works fetched for the stored did or uid page by page and lets each row be played,
 * renamed, deleted or downloaded as MP3 or MP4. loadWorks appends each page to both works and the
 * adapter; refresh and UpdateWorksEvent restart at page 1, and load-more advances page until
 * lastPage. Tapping a row's child view copies that work's fields into currentWork, workId,
 * workName, musicPath and shareUrl, and every menu action in onMoreClick reads them, so it acts on
 * the last tapped row. One MediaPlayer plays rows, indexed by playingPosition, while exportVideo
 * reads the audioPath that downloadMusic sets.
 */
package app.audio.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import app.util.AppUtils;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.activity.OpenVipActivity;
import com.lordemex.pyzs.adapter.MyProAdapter;
import com.lordemex.pyzs.base.BaseApplication;
import com.lordemex.pyzs.bean.AppBootUpResponse;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.WorkListResponse;
import com.lordemex.pyzs.bean.WorkResponse;
import com.lordemex.pyzs.event.UpdateWorksEvent;
import com.lordemex.pyzs.service.MediaService;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseFragment;
import app.binding.FragmentListBinding;
import app.net.ApiRequests;
import app.net.DelWorkParser;
import app.net.RetrofitProvider;
import app.net.WorkListParser;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ExportDialogFragment;
import app.ui.dialog.InputDialog;
import app.ui.dialog.MoreDialogFragment;
import app.ui.dialog.ProgressDialog;
import app.util.FileUtils;
import app.util.LoadingDialog;
import app.util.NetworkUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

/**
 * Acts as its own listener for row clicks, refresh and load-more, the shared player's prepare and
 * completion events, and the menu dialog, so initListener only has to register this.
 */
public class WorksFragment extends BaseFragment<FragmentListBinding> implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MoreDialogFragment.OnMoreClickListener {
    /**
     * Mirrors the adapter's rows by index; playingPosition and the play statuses refer to it, and
     * it is cleared before each page-1 reload.
     */
    public List<WorkResponse> works = new ArrayList<>();
    public MyProAdapter adapter;
    /**
     * 1-based page that loadWorks requests next; reset to 1 on refresh and on UpdateWorksEvent,
     * and stepped back when a later page fails.
     */
    public int page = 1;
    public int pageSize = 12;
    /**
     * Copied from each successful response; once it is true, load-more only shows a toast.
     */
    public boolean lastPage;
    public View emptyView;
    public String audioDir = FileUtils.audioMp3Dir;
    public String videoDir = FileUtils.videoMp4Dir;
    public String imageDir = FileUtils.dubbingDir;
    public String audioPath;
    public String videoPath;
    public int selectedIndex = -1;
    /**
     * Filled from the tapped row in onItemChildClick and read by the menu actions that follow.
     */
    public String crgStatus;
    public String workId;
    public String workName;
    public String workType;
    public String shareUrl;
    public String shareUrlPrefix;
    public WorkResponse currentWork;
    public String musicPath;
    /**
     * Set by onMoreClick before a download and passed on by showExportDialog.
     */
    public String exportFormat = "MP3";
    /**
     * Read once in initData; when it is false, the MP4 route stops at showVipDialog.
     */
    public boolean vip = false;
    public MediaPlayer mediaPlayer;
    /**
     * Row index of the track loaded in mediaPlayer, or -1 when there is none; stopPlayback resets
     * it.
     */
    public int playingPosition = -1;

    /**
     * Latest subscriptions for list loading, work updates and downloads; onDestroyView disposes
     * any that are still running.
     */
    public Disposable pendingDisposable;
    public Disposable updateDisposable;
    public Disposable downloadDisposable;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and keeps the binding in presenter, through
        // which every view here is reached.
        presenter = FragmentListBinding.inflate(getLayoutInflater());
        return presenter.getRoot();
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarHeight(presenter.titleBar.divider);
        AppUtils.setTransparentStatusBar(activity, true);
        // INVISIBLE rather than GONE keeps the back button's space in the title bar.
        presenter.titleBar.backContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        AppBootUpResponse bootUpResponse = PrefsUtils.getAppConfig(getContext());
        // Without a stored config, shareUrlPrefix stays null and no share link is built from the
        // work id.
        if (bootUpResponse != null) {
            shareUrlPrefix = bootUpResponse.getWkshareurlpre();
        }
        vip = PrefsUtils.isAtWill(getContext());
        presenter.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.recyclerView.setHasFixedSize(true);
        // Inflated with attachToRoot false, so it takes the list's layout params without being
        // added; the adapter shows it while it has no rows.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.example_empty_view, presenter.recyclerView, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无作品，快去合成吧~");
        adapter = new MyProAdapter(getContext());
        adapter.setEmptyView(emptyView);
        presenter.recyclerView.setAdapter(adapter);
        // Loads page 1 without the loading dialog; the player is created here too, which
        // initListener relies on, since it registers on both the adapter and mediaPlayer.
        loadWorks(false);
        initPlayer();
    }

    /**
     * Reuses an existing player and only applies the volume, looping and screen-on settings;
     * listeners are attached in initListener.
     */
    public final void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setVolume(1, 1);
        mediaPlayer.setLooping(false);
        mediaPlayer.setScreenOnWhilePlaying(true);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        presenter.refreshLayout.setOnRefreshListener(this);
        presenter.refreshLayout.setOnLoadMoreListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts only if playingPosition still names a row; stopPlayback sets it to -1, so a
        // preparation that finishes after a stop stays silent. Status 2 marks the row as playing,
        // after 1 meant preparing.
        if (works != null && works.size() > 0) {
            if (playingPosition < works.size() && playingPosition != -1) {
                mediaPlayer.start();
                works.get(playingPosition).setPlayStatus(2);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Returns the finished row to status 0; playingPosition keeps its value until the next tap
        // or stop.
        if (works != null && works.size() > 0) {
            if (playingPosition < works.size() && playingPosition != -1) {
                works.get(playingPosition).setPlayStatus(0);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stops playback when the fragment is hidden, for example when another fragment is shown
        // in its place.
        if (isHidden()) {
            stopPlayback();
        }
    }

    @Override
    public void onDestroyView() {
        // The player is released and nulled, so a later tap creates a new one through initPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Disposing the open subscriptions keeps late results from reaching views that no longer
        // exist.
        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            pendingDisposable.dispose();
        }
        if (updateDisposable != null && !updateDisposable.isDisposed()) {
            updateDisposable.dispose();
        }
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter currentAdapter, @NonNull View view, int position) {
        // Both guards keep an out-of-range position from reaching the get calls below.
        if (works.size() == 0) {
            return;
        }
        if (position < 0 || position >= works.size()) {
            return;
        }
        // The row comes from the adapter's data while playback uses works, so both lists must stay
        // in the same order.
        currentWork = (WorkResponse) currentAdapter.getData().get(position);
        workType = currentWork.getWktype();
        crgStatus = currentWork.getCrgstatus();
        currentWork.getTxtnum();
        workName = currentWork.getWkname();
        shareUrl = currentWork.getShareurl();
        workId = currentWork.getWkid();
        // Without a server share URL, one is made from the prefix and the work id; for example,
        // prefix "p/" and wkid "9" give "p/9".
        if (TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(shareUrlPrefix)) {
            shareUrl = shareUrlPrefix + workId;
        }
        currentWork.getBgname();
        musicPath = currentWork.getMusicpath();
        currentWork.getSpeakercode();
        switch (view.getId()) {
            // Without storage permission, only checkStoragePermission runs and no menu opens, so
            // the user must tap again after granting it.
            case R.id.ll_project019_voice:
                if (!NetworkUtils.hasStoragePermission(activity)) {
                    checkStoragePermission();
                } else {
                    List<String> menuList = new ArrayList<>();
                    // These labels are matched word for word in onMoreClick, so a change must be
                    // made in both places.
                    menuList.add("下载MP3格式（音频）");
                    menuList.add("下载MP4格式（视频）");
                    MoreDialogFragment moreMenuDialogFragment = new MoreDialogFragment();
                    Bundle args = new Bundle();
                    // The cast holds because menuList was created as an ArrayList.
                    args.putStringArrayList("param1", (ArrayList<String>) menuList);
                    moreMenuDialogFragment.setArguments(args);
                    moreMenuDialogFragment.setOnMoreClickListener(this);
                    moreMenuDialogFragment.show(getChildFragmentManager(), "MoreDialogFragment");
                }
                break;
            case R.id.iv_cover_play_pause:
            case R.id.iv_project019_header:
                // A row that is already preparing or playing is stopped instead, and stopPlayback
                // puts playingPosition back to -1.
                playingPosition = position;
                if (works.get(position).getPlayStatus() != 0) {
                    stopPlayback();
                } else {
                    // Marks only the tapped row as preparing, so no other row keeps an active
                    // state.
                    for (int i = 0; i < works.size(); i++) {
                        if (i == position) {
                            works.get(i).setPlayStatus(1);
                        } else {
                            works.get(i).setPlayStatus(0);
                        }
                    }
                    String musicurl = works.get(position).getMusicpath();
                    // A running MediaService is sent the DESTROY action before the row plays; from
                    // API 26 startForegroundService is used, as plain startService may be refused
                    // there for an app in the background.
                    boolean isRunning = AppUtils.isServiceRunning(activity, MediaService.class.getName());
                    if (isRunning) {
                        // 销毁服务
                        Intent intent = new Intent(activity, MediaService.class);
                        intent.setAction("com.lordemex.pyzs.DESTROY");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            activity.startForegroundService(intent);
                        } else {
                            activity.startService(intent);
                        }
                    }
                    try {
                        if (mediaPlayer == null) {
                            initPlayer();
                        }
                        // reset returns the player to idle, which setDataSource requires for a new
                        // track; prepareAsync returns at once, and onPrepared starts playback.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(musicurl);
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        stopPlayback();
                        ToastUtils.show(getActivity(), "音频播放失败");
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.ll_project019_text:
                // The text area opens the rename and delete menu instead.
                List<String> menuList = new ArrayList<>();
                menuList.add("修改作品名称");
                menuList.add("删除作品");
                MoreDialogFragment moreDialogFragment = new MoreDialogFragment();
                Bundle args = new Bundle();
                args.putStringArrayList("param1", (ArrayList<String>) menuList);
                moreDialogFragment.setArguments(args);
                moreDialogFragment.setOnMoreClickListener(this);
                moreDialogFragment.show(getChildFragmentManager(), "MoreDialogFragment");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Ends the refresh animation after 1000 ms whatever the request does, marking it
        // successful with more data still allowed.
        presenter.refreshLayout.finishRefresh(1000, true, Boolean.FALSE);
        page = 1;
        // works is cleared here because page 1 results are added to it, while setNewData replaces
        // the adapter's rows.
        works.clear();
        loadWorks(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The load-more indicator closes after 1000 ms; on the last page the page number stays
        // where it is.
        presenter.refreshLayout.finishLoadMore(1000);
        if (!lastPage) {
            page++;
            loadWorks(false);
        } else {
            ToastUtils.show(getActivity(), "没有更多数据了");
            ((SmartRefreshLayout) refreshLayout).finishLoadMore();
        }
    }

    /**
     * Static form of updateWork that forwards all four arguments to the given fragment.
     */
    public static void updateWork(WorksFragment fragment, String wkid, String wkname, String status, String wkids) {
        fragment.updateWork(wkid, wkname, status, wkids);
    }

    /**
     * Posts the work's id, name, status and wkids through uploadWork, parses the reply with
     * DelWorkParser on the io thread, and hands the result to BaseResponseConsumer or
     * ErrorToastConsumer on the main thread. Delete sends status "2" with wkids "2"; rename sends
     * status "2" with wkids "1".
     */
    public void updateWork(String wkid, String wkname, String status, String wkids) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("wkid", wkid);
        params.put("wkname", wkname);
        params.put("status", status);
        params.put("wkids", wkids);
        updateDisposable = RetrofitProvider.getApiService().uploadWork(params)
                .map(DelWorkParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseConsumer(this), new ErrorToastConsumer(this));
    }

    /**
     * Asks before deleting; only a confirm sends updateWork for the given work.
     */
    private void showDeleteDialog(WorkResponse currentWork) {
        ConfirmDialog confirmCancelDialog = new ConfirmDialog(activity);
        confirmCancelDialog.setTitle("删除该作品");
        confirmCancelDialog.setContent("确认删除该作品吗？");
        confirmCancelDialog.setConfirmText("确认");
        confirmCancelDialog.setOnClickBottomListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                confirmCancelDialog.dismiss();
                updateWork(currentWork.getWkid(), currentWork.getWkname(), "2", "2");
            }

            @Override
            public void onCancel() {
                confirmCancelDialog.dismiss();
            }
        });
        confirmCancelDialog.show();
    }

    public final void loadWorks(boolean showLoading) {
        // Loading is shown only when asked for; every caller in this class passes false.
        if (showLoading) {
            LoadingDialog.showLoading(activity, "加载中...");
        }
        pageSize = 12;
        String did = PrefsUtils.getStringOrNull(BaseApplication.appContext, "did");
        String uid = PrefsUtils.getStringOrNull(BaseApplication.appContext, "uid");
        Observable<BaseResponse<WorkListResponse>> observable;
        // With neither did nor uid stored, no request is made: the observable completes without
        // items, so neither consumer runs and the list is left as it is.
        if (TextUtils.isEmpty(did) && TextUtils.isEmpty(uid)) {
            observable = Observable.create(emitter -> emitter.onComplete());
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", page);
            params.put("rows", pageSize);
            // The request runs on the io thread and its result arrives on the main thread, where
            // the views are updated.
            observable = RetrofitProvider.getApiService()
                    .queryWorkList(params)
                    .map(WorkListParser.INSTANCE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        // Only the latest load is held here; downloadMusic keeps its own handle.
        pendingDisposable = observable.subscribe(new Consumer<BaseResponse<WorkListResponse>>() {
            @Override
            public void accept(BaseResponse<WorkListResponse> response) throws Exception {
                // rc "0" means success; otherwise the rd text, if there is any, is shown as a
                // toast.
                if ("0".equals(response.getRc())) {
                    WorkListResponse workListResponse = response.getModel();
                    if (workListResponse != null) {
                        lastPage = workListResponse.isLastPage();
                        // Page 1 replaces the adapter's rows and later pages append to them, while
                        // works grows in both cases: with 12 rows per page, page 2 takes works
                        // from 12 to 24.
                        if (page == 1) {
                            works.addAll(workListResponse.getList());
                            adapter.setNewData(workListResponse.getList());
                        } else {
                            works.addAll(workListResponse.getList());
                            adapter.addData(workListResponse.getList());
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(response.getRd())) {
                        showToast(response.getRd());
                    }
                }
                // Runs after both the success path and the rc-error path.
                dismissProgressDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // A failed page is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
            }
        });
    }

    private void showEditDialog(WorkResponse currentWork) {
        // The entered name is handled by FragmentNameInputCallback, which gets both this fragment
        // and the dialog.
        InputDialog moreMenuEditDialog = new InputDialog(getContext());
        moreMenuEditDialog.title = "请输入作品名称";
        moreMenuEditDialog.setOnClickBottomListener(new FragmentNameInputCallback(this, moreMenuEditDialog));
        moreMenuEditDialog.show();
    }

    @Override
    public void onMoreClick(@NonNull String menu, int how) {
        // Dispatches on the menu text, which must equal the labels built in onItemChildClick;
        // every action uses the fields from the last tapped row.
        switch (menu) {
            case "修改作品名称":
                showEditDialog(currentWork);
                break;
            case "删除作品":
                showDeleteDialog(currentWork);
                break;
            case "下载MP3格式（音频）":
                // MP3 has no VIP check and downloads directly.
                exportFormat = "MP3";
                downloadMusic();
                break;
            case "下载MP4格式（视频）":
                exportFormat = "MP4";

                // MP4 first shows a warning that the export takes time; nothing starts until it is
                // confirmed.
                ConfirmDialog confirmCancelDialog = new ConfirmDialog(activity);
                confirmCancelDialog.setTitle("温馨提示");
                confirmCancelDialog.setContent("下载MP4格式需耗时，请耐心等待，不要退出");
                confirmCancelDialog.setConfirmText("下载");
                confirmCancelDialog.setOnClickBottomListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        confirmCancelDialog.dismiss();
                        // Non-VIP users get the VIP prompt; past the gate the audio is downloaded
                        // and DownloadResultConsumer makes the video from it.
                        if (!vip) {
                            showVipDialog();
                        } else {
                            downloadMusic();
                        }
                    }

                    @Override
                    public void onCancel() {
                        confirmCancelDialog.dismiss();
                    }
                });
                confirmCancelDialog.show();
                break;
            // The case equal to the edit dialog's title sends a rename for workId with the menu
            // text as the name, status "2" and wkids "1".
            case "请输入作品名称":
                updateWork(workId, menu,"2", "1");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateWorksEvent event){
        page = 1;
        works.clear();
        loadWorks(false);
    }

    /**
     * 下载MP3格式（音频）
     */
    public void downloadMusic() {
        // The target directory is created if it is missing.
        if (!FileUtils.fileExists(audioDir)) {
            FileUtils.makeDirs(audioDir);
        }
        // Both values come from the last tapped row; without a source or a name there is nothing
        // to download or to save under.
        if (TextUtils.isEmpty(musicPath) || TextUtils.isEmpty(workName)) {
            ToastUtils.show(getActivity(), "音频找不到了，无法下载");
            return;
        }
        // For example, workName "a/b" gives audioDir + "/a_b.mp3".
        audioPath = audioDir + "/" + toFileName(workName) + ".mp3";
        LoadingDialog.showLoading(activity, "加载中...");
        // The loading dialog stays up until DownloadResultConsumer or DownloadErrorConsumer runs;
        // both menu routes arrive here after setting exportFormat.
        downloadDisposable = ApiRequests.downloadFile(musicPath, audioPath)
                .subscribe(new DownloadResultConsumer(WorksFragment.this), new DownloadErrorConsumer(WorksFragment.this));
    }

    /**
     * 下载MP4格式（视频）
     */
    public final void exportVideo() {
        if (!FileUtils.fileExists(videoDir)) {
            FileUtils.makeDirs(videoDir);
        }
        String fileName = toFileName(workName);
        // Needs audioPath from downloadMusic, since both the duration probe and the ffmpeg audio
        // input read it.
        videoPath = videoDir + "/" + fileName + ".mp4";
        int duration = 0;
        // This local player shadows the field, so the list's player is untouched; prepare() blocks
        // until the downloaded file has been read.
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            mediaPlayer.stop();
            mediaPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rounds milliseconds up to whole seconds: 61500 ms gives 62. More than 1800 seconds (30
        // minutes) is refused; for example, 1800001 ms gives 1801.
        int seconds = (int) Math.ceil(duration / 1000D);
        if (seconds > 1800) {
            ToastUtils.show(getActivity(), "音频过长，暂不支持超过30分钟的音频");
            return;
        }
        String imageUrl = imageDir + "/" + fileName + ".png";
        // A failed probe leaves duration at 0, so seconds is 0 and the export ends here without a
        // message.
        if (TextUtils.isEmpty(musicPath) || seconds <= 0) {
            return;
        }

        // ffmpeg runs only when FileUtils.BmpToPng reports success.
        boolean flag = FileUtils.BmpToPng(musicPath, videoPath, fileName);
        if (flag) {
            final ProgressDialog pd = new ProgressDialog(activity);
            pd.setMessage("MP4下载中...");
            pd.show();
            RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
            // Loops the still image at imageUrl as the video input and adds the audio file as the
            // second input.
            cmdList.append("-f");
            cmdList.append("image2");
            cmdList.append("-loop");
            cmdList.append("1");
            cmdList.append("-i");
            cmdList.append(imageUrl);
            cmdList.append("-i");
            cmdList.append(audioPath);
            // yuv420p is the pixel format most H.264 players accept; -t caps the output at the
            // audio length, since the looped image never ends by itself.
            cmdList.append("-pix_fmt");
            cmdList.append("yuv420p");
            cmdList.append("-t");
            cmdList.append(String.valueOf(seconds));
            cmdList.append("-vcodec");
            cmdList.append("libx264");
            cmdList.append(videoPath);
            String[] commands = cmdList.build();
            // Mp4DownloadSubscriber gets the progress dialog and videoPath to finish the run.
            RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(new Mp4DownloadSubscriber(WorksFragment.this, pd, videoPath));
            // The cancel listener is set only after the run has started.
            pd.setOnCancelListener(ProcessingDialogCancelListener.INSTANCE);
        } else {
            ToastUtils.show(getActivity(), "导出失败，请稍后再试");
        }
    }

    /**
     * Replaces '/', '\' and NUL with '_' so the name stays a single path segment; for example,
     * "my/work" becomes "my_work", and null stays null.
     */
    private static String toFileName(String name) {
        if (name == null) {
            return null;
        }
        return name.replace('/', '_').replace('\\', '_').replace('\0', '_');
    }

    /**
     * Passes the current exportFormat, an empty pay_money and the given text as show_text to
     * ExportDialogFragment.
     */
    public final void showExportDialog(String money) {
        ExportDialogFragment exportDialogFragment = new ExportDialogFragment();
        Bundle args = new Bundle();
        args.putString("export_format", exportFormat);
        args.putString("pay_money", "");
        args.putString("show_text", money);
        exportDialogFragment.setArguments(args);
        exportDialogFragment.setOnClickExportListener(new ExportDialogFragment.OnClickExportListener() {
            @Override
            public void onVip() {

            }

            @Override
            public void onPay() {

            }

            @Override
            public void onFollow() {

            }
        });
        exportDialogFragment.show(getChildFragmentManager(), "ExportDialogFragment");
    }
    /**
     * Confirm opens OpenVipActivity with a bundle under key_data that names export as the source
     * page; cancel only closes the dialog.
     */
    public final void showVipDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitle("提示");
        confirmDialog.setContent("开通会员才能导出");
        confirmDialog.setConfirmText("去开通");
        confirmDialog.setOnClickBottomListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                Intent vipIntent = new Intent(getContext(), OpenVipActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("source_page", "export");
                bundle.putString("analytics_source", "作品列表导出");
                vipIntent.putExtra("key_data", bundle);
                startActivity(vipIntent);
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onStop() {
        // Playback stops whenever the fragment stops.
        super.onStop();
        stopPlayback();
    }

    /**
     * The player is stopped only while it is actually playing. The row statuses are cleared
     * either way, so a track that is still preparing is cancelled too.
     */
    public void stopPlayback() {
        // Cleared first, so an onPrepared that is still pending sees -1 and does not start the
        // track.
        playingPosition = -1;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        // All rows go back to status 0, and the list is redrawn only if it has rows.
        if (works.size() > 0) {
            for (int i = 0; i < works.size(); i++) {
                works.get(i).setPlayStatus(0);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
