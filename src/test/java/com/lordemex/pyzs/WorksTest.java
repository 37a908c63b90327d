/*
 * Covers the Works tab, WorksFragment at index 1 of MainActivity's tabs, against the local
 * ApiServer. The make helper creates works through the app's own createWork call and blocks on
 * each decrypted reply. Posting UpdateWorksEvent(true) then makes the tab reload, and tests wait
 * on the adapter's data size. Menus are MoreDialogFragment instances whose rows are found by label
 * in the param1 argument, and finished downloads are recognised by the latest ConfirmDialog's
 * title. Load-more and refresh are driven partly by real touch drags on the refresh layout.
 */
package com.lordemex.pyzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.ui.WorksFragment;
import app.net.RetrofitProvider;
import app.network.crypto.ResponseDecryptor;
import app.util.FileUtils;

import com.google.gson.Gson;
import com.lordemex.pyzs.activity.OpenVipActivity;
import com.lordemex.pyzs.bean.MakeWorksRequest;
import com.lordemex.pyzs.event.UpdateWorksEvent;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** The Works tab: list and pages, refresh, play, MP3 and MP4 downloads, rename and delete. */
@RunWith(RobolectricTestRunner.class)
public class WorksTest {
    ApiServer server;
    MainActivity main;
    WorksFragment works;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Any source is 3000 ms with no prepare delay; tapPlayWhilePreparing later switches this
        // to a 500 ms delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Downloads write to external storage, so that permission is granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Works made through the app's own createWork call. */
    void make(int count) {
        for (int i = 1; i <= count; i++) {
            // Each work uses the server's m2.mp3 as its music and is named 作品1, 作品2 and so on; the
            // list shows the newest first.
            MakeWorksRequest work = new MakeWorksRequest("0", "作品" + i, "", "晓晓", "cmn+f3", "0", "", "", "文本" + i, "1.0", "0.6", "5", "5", "0",
                    server.url() + "/files/music/m2.mp3", "", "", "", "", "101", "", "50", "");
            HashMap<String, Object> params = new HashMap<>();
            params.put("make_works_request", new Gson().toJson(Collections.singletonList(work)));
            // blockingFirst makes each creation synchronous, so the server holds all of them
            // before the event is posted.
            ResponseDecryptor.decryptResponse(RetrofitProvider.getApiService().createWork(params).blockingFirst());
        }
    }

    WorksFragment openTab() throws Exception {
        StandIn.bootUp();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.model.bottomNavigation.setSelectedItemId(R.id.tab_works);
        works = (WorksFragment) main.tabs[1];
        return works;
    }

    static void drag(View view, float dy) {
        // The gesture is a down, two moves to half and then the full distance, and an up, 50 ms
        // apart at the view's centre; a negative dy drags up and a positive one drags down.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Whether the latest dialog is the ConfirmDialog with this title, which a finished download shows. */
    static boolean confirmShown(String title) {
        return ShadowDialog.getLatestDialog() instanceof app.ui.dialog.ConfirmDialog
                && title.equals(((app.ui.dialog.ConfirmDialog) ShadowDialog.getLatestDialog()).title);
    }

    void pick(String menu) {
        ShadowLooper.idleMainLooper();
        // The dialog sits in the fragment's child manager under this tag, and idling the looper
        // first lets the pending transaction commit.
        DialogFragment dialog = (DialogFragment) works.getChildFragmentManager().findFragmentByTag("MoreDialogFragment");
        RecyclerView list = dialog.getView().findViewById(R.id.rv_more);
        // The labels passed as param1 give the row index of the wanted entry.
        int index = dialog.getArguments().getStringArrayList("param1").indexOf(menu);
        ServiceTest.row(list, index).performClick();
    }

    @Test
    public void pagesRefreshAndReloadOnANewWork() throws Exception {
        StandIn.device();
        openTab();
        // With 13 works, the first page holds 12, with 作品13 on top.
        make(13);
        EventBus.getDefault().post(new UpdateWorksEvent(true));
        StandIn.await(() -> works.adapter.getData().size() == 12);
        assertEquals("作品13", works.adapter.getData().get(0).getWkname());
        // While the list endpoint throws, a load-more fails and the wait is for page 1; the
        // original handler is kept and put back afterwards.
        ApiServer.Endpoint list = server.endpoints.put("/v2app/peiyin/work/qryworklist", request -> {
            throw new IllegalStateException("no network");
        });
        works.onLoadMore(works.presenter.refreshLayout);
        StandIn.await(() -> works.page == 1);
        server.endpoints.put("/v2app/peiyin/work/qryworklist", list);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View refresh = works.presenter.refreshLayout;
        // Both views are laid out at 1080 x 1600 so that the drag has a size and a centre.
        refresh.layout(0, 0, 1080, 1600);
        works.presenter.recyclerView.layout(0, 0, 1080, 1600);
        // Dragging up 600 px loads the 13th work, and a further load-more has nothing left and
        // says so in a toast.
        drag(refresh, -600);
        StandIn.await(() -> works.adapter.getData().size() == 13);
        works.onLoadMore(works.presenter.refreshLayout);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        make(1);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // After one more work, again named 作品1, a 600 px drag down refreshes to the first page: 12
        // rows with the new work on top.
        drag(refresh, 600);
        StandIn.await(() -> works.adapter.getData().size() == 12 && "作品1".equals(works.adapter.getData().get(0).getWkname()));
    }

    @Test
    public void playRenameAndDelete() throws Exception {
        openTab();
        make(2);
        EventBus.getDefault().post(new UpdateWorksEvent(true));
        StandIn.await(() -> works.adapter.getData().size() == 2);
        // Three taps while the track prepares for 500 ms; then the wait is for play status 2 on
        // the first work, playback must be running, and one more tap pauses it.
        StandIn.tapPlayWhilePreparing(works.presenter.recyclerView, R.id.iv_cover_play_pause);
        StandIn.await(() -> works.works.get(0).getPlayStatus() == 2);
        assertTrue(works.mediaPlayer.isPlaying());
        ServiceTest.row(works.presenter.recyclerView, 0).findViewById(R.id.iv_cover_play_pause).performClick();
        assertTrue(!works.mediaPlayer.isPlaying());

        // Tapping the text area opens the menu that holds rename and delete.
        ServiceTest.row(works.presenter.recyclerView, 0).findViewById(R.id.ll_project019_text).performClick();
        pick("修改作品名称");
        // Confirming with an empty name shows a toast and leaves the dialog open.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals("请输入作品名称", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input)).setText("新名字");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        StandIn.await(() -> "新名字".equals(works.adapter.getData().get(0).getWkname()));
        // Row 0 is the newer work, which is index 1 in server.works, so the new name lands there.
        assertEquals("新名字", server.works.get(1).get("wkname"));

        // Deleting the second row's work leaves one work on screen and one on the server.
        ServiceTest.row(works.presenter.recyclerView, 1).findViewById(R.id.ll_project019_text).performClick();
        pick("删除作品");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        StandIn.await(() -> works.adapter.getData().size() == 1);
        assertEquals(1, server.works.size());
    }

    @Test
    public void mp3DownloadAndTheMp4Gate() throws Exception {
        openTab();
        make(1);
        EventBus.getDefault().post(new UpdateWorksEvent(true));
        StandIn.await(() -> works.adapter.getData().size() == 1);
        // The voice area opens the download menu; the MP3 lands in FileUtils.audioMp3Dir, named
        // after the work, with the same byte count as the server's m2.mp3.
        ServiceTest.row(works.presenter.recyclerView, 0).findViewById(R.id.ll_project019_voice).performClick();
        pick("下载MP3格式（音频）");
        File mp3 = new File(FileUtils.audioMp3Dir, "作品1.mp3");
        StandIn.await(() -> mp3.length() > 0 && confirmShown("下载MP3文件成功"));
        assertEquals(new File(server.files, "music/m2.mp3").length(), mp3.length());

        ServiceTest.row(works.presenter.recyclerView, 0).findViewById(R.id.ll_project019_voice).performClick();
        pick("下载MP4格式（视频）");
        // Without VIP the MP4 export is gated: confirming the first dialog shows one saying
        // membership is required, and confirming that one starts OpenVipActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals("开通会员才能导出", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenVipActivity.class.getName(), vip.getComponent().getClassName());
    }

    @Test
    public void mp4ExportInFreeMode() throws Exception {
        // In free mode the same export needs no VIP; the video is written to videoMp4Dir, and
        // ffprobe must measure it at 3.0 s, within 0.2 s.
        server.freeMode = true;
        openTab();
        make(1);
        EventBus.getDefault().post(new UpdateWorksEvent(true));
        StandIn.await(() -> works.adapter.getData().size() == 1);
        ServiceTest.row(works.presenter.recyclerView, 0).findViewById(R.id.ll_project019_voice).performClick();
        pick("下载MP4格式（视频）");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        File mp4 = new File(FileUtils.videoMp4Dir, "作品1.mp4");
        StandIn.await(() -> mp4.length() > 0 && confirmShown("下载MP4文件成功"));
        assertEquals(3.0, SynthesisTest.seconds(mp4.getPath()), 0.2);
    }
}
