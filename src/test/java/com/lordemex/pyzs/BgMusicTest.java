package com.lordemex.pyzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.DialogFragment;

import app.audio.ui.LocalMusicFragment;
import app.audio.ui.OnlineMusicFragment;
import app.audio.ui.VoiceFragment;
import app.util.FileUtils;
import app.util.PrefsUtils;

import com.lordemex.pyzs.activity.BgMusicActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** The background-music picker: statement, online and local music, "no music", and the result in the Dubbing tab. */
@RunWith(RobolectricTestRunner.class)
public class BgMusicTest {
    ApiServer server;
    MainActivity main;
    VoiceFragment tab;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.bootUp();
        // Every data source is reported as 3000 ms long with no preparation delay, so previews can
        // be played to their playing state.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tab is the Dubbing tab; the tests read the chosen music straight from its
        // fields.
        tab = (VoiceFragment) main.tabs[0];
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Holds the intent from the latest openPicker call; answer routes the result with it, so
     * answer must follow the openPicker that built that picker.
     */
    Intent started;

    /**
     * Taps the button, takes the started intent and builds the picker through its whole setup.
     * Idling the main looper afterwards lets posted work, such as pending fragment transactions,
     * run before the test looks for fragments.
     */
    BgMusicActivity openPicker() {
        tab.presenter.bgMusic.performClick();
        started = shadowOf(main).getNextStartedActivity();
        BgMusicActivity picker = Robolectric.buildActivity(BgMusicActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return picker;
    }

    /**
     * Delivers the picker's result code and data to main as if the picker had returned; the tab
     * only sees the choice through this call.
     */
    void answer(BgMusicActivity picker) {
        shadowOf(main).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void statementThenOnlineTrackDownloadedAndUsed() throws Exception {
        BgMusicActivity picker = openPicker();
        DialogFragment statement = (DialogFragment) picker.getSupportFragmentManager().findFragmentByTag("BgStatementFragment");
        assertNotNull(statement);
        statement.getDialog().findViewById(R.id.tv_bg_statement_ok).performClick();
        // Confirming the statement stores bg_statement as true, which later openings rely on to
        // skip the dialog.
        assertTrue(PrefsUtils.getBoolean(picker, "bg_statement", false));

        OnlineMusicFragment online = picker.onlineMusicFragment;
        StandIn.await(() -> online.musicTabAdapter != null && online.musicTabAdapter.getData().size() == 2);
        assertEquals(2, online.bgMusicAdapter.getData().size());
        // Tapping a row's play icon only previews that track; the picker stays open.
        ServiceTest.row(online.presenter.gridView, 0).findViewById(R.id.iv_music_play).performClick();
        StandIn.await(() -> online.musicTabAdapter.getData().get(0).getPlayStatus() == 2);

        // Tapping row 1 itself chooses that track. The picker downloads it into
        // FileUtils.bgMusicDir under its name with .mp3 and finishes, so the file must be
        // non-empty by the time the tab reads the path.
        ServiceTest.row(online.presenter.gridView, 1).performClick();
        StandIn.await(picker::isFinishing);
        answer(picker);
        assertEquals("溪流", tab.bgMusicName);
        assertEquals(new File(FileUtils.bgMusicDir, "溪流.mp3").getPath(), tab.bgMusicPath);
        assertTrue(new File(tab.bgMusicPath).length() > 0);
        assertEquals("溪流", tab.presenter.bgMusic.getText().toString());

        BgMusicActivity again = openPicker();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("BgStatementFragment"));
        // The title text is the "no music" choice: the result clears the path and the button falls
        // back to its default label.
        again.model.titleText.performClick();
        answer(again);
        assertEquals("", tab.bgMusicPath);
        assertEquals("背景音乐", tab.presenter.bgMusic.getText().toString());
    }

    @Test
    public void aFailedDownloadSaysSo() throws Exception {
        PrefsUtils.putBoolean(main, "bg_statement", true);
        BgMusicActivity picker = openPicker();
        OnlineMusicFragment online = picker.onlineMusicFragment;
        StandIn.await(() -> online.musicTabAdapter != null && online.musicTabAdapter.getData().size() == 2);
        // Stopping the server after the list has loaded makes the download for row 0 fail. The
        // picker shows the error toast and does not finish.
        server.stop();
        ServiceTest.row(online.presenter.gridView, 0).performClick();
        StandIn.await(() -> "下载背景音乐异常".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(picker.isFinishing());
    }

    @Test
    public void localMusicScannedSearchedAndChosen() throws Exception {
        PrefsUtils.putBoolean(main, "bg_statement", true);
        File song = new File(Environment.getExternalStorageDirectory(), "Music/我的歌.mp3");
        song.getParentFile().mkdirs();
        java.nio.file.Files.write(song.toPath(), new byte[] {1, 2, 3});
        // Writes a three-byte file under external Music and registers a 5000 ms duration for its
        // path so the local scan lists it. The scan shows it by its file name without the
        // extension.
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        BgMusicActivity picker = openPicker();
        // The tab strip and the pager are switched separately; idling the looper lets the local
        // page come up before its fragment is read.
        picker.model.segmentTabs.setCurrentTab(1);
        picker.model.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        LocalMusicFragment local = picker.localMusicFragment;
        StandIn.await(() -> local.localMusicAdapter != null && !local.localMusicAdapter.getData().isEmpty());
        assertEquals("我的歌", local.localMusicAdapter.getData().get(0).getMusicName());

        local.presenter.searchInput.setText("不存在");
        // Tapping the empty text runs the search for a term with no match. The list's data is then
        // empty, yet its adapter still counts one item.
        local.presenter.emptyText.performClick();
        StandIn.await(() -> local.localMusicAdapter.getData().isEmpty());
        assertEquals(1, local.presenter.resultList.getAdapter().getItemCount());
        local.presenter.searchInput.setText("我的");
        // The keyboard's search action runs the same filter, and 我的 matches the one song again.
        local.presenter.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.await(() -> local.localMusicAdapter.getData().size() == 1);

        StandIn.tapPlayWhilePreparing(local.presenter.resultList, R.id.menu_play);
        StandIn.await(() -> local.localMusicAdapter.getData().get(0).getPlayStatus() == 2);
        // Choosing a local row returns the file's own path, with no download.
        ServiceTest.row(local.presenter.resultList, 0).performClick();
        answer(picker);
        assertEquals("我的歌", tab.bgMusicName);
        assertEquals(song.getPath(), tab.bgMusicPath);
    }
}
