/*
 * Tests the dubbing tab, VoiceFragment at index 0 of MainActivity's tabs, against the local
 * ApiServer after a normal boot. The preview checks compare real audio lengths measured with the
 * external ffprobe and ffmpeg tools, so both must be runnable. The spoken helper has
 * ApiServer.speak render one sentence alone, so the expected length of a segmented text can be
 * added up. The work test registers this object on EventBus and waits for an UpdateWorksEvent
 * after the name dialog is confirmed, and tearDown unregisters it.
 */
package com.lordemex.pyzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.audio.ui.VoiceFragment;
import app.util.PrefsUtils;

import com.lordemex.pyzs.event.UpdateWorksEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Dubbing tab: the preview synthesized segment by segment, and making a work. */
@RunWith(RobolectricTestRunner.class)
public class SynthesisTest {
    ApiServer server;
    VoiceFragment tab;
    final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.bootUp();
        // Any media source counts as 3000 ms with no prepare delay, so playback begins without
        // waiting.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = (VoiceFragment) main.tabs[0];
    }

    @After
    public void tearDown() {
        server.stop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(UpdateWorksEvent event) {
        events.add(event);
    }

    /** An audio file's length in seconds, as ffprobe reads it. */
    static double seconds(String path) throws Exception {
        // ffprobe prints only the container duration as one bare number of seconds, which is
        // parsed from its first output line.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
            return Double.parseDouble(out.readLine().trim());
        }
    }

    static double spoken(String text) throws Exception {
        File mp3 = File.createTempFile("said", ".mp3");
        // Renders the text alone into a temporary mp3 with these fixed voice arguments, then
        // measures its length.
        ApiServer.speak(text, "cmn+f3", 175, 50, 100, mp3);
        return seconds(mp3.getPath());
    }

    @Test
    public void previewJoinsSegmentsWithTheirPauseAndMusic() throws Exception {
        // Empty input is refused with a toast before any request is made.
        tab.presenter.previewButton.performClick();
        assertEquals("请输入文本内容", ShadowToast.getTextOfLatestToast());

        tab.presenter.inputText.setText("今天天气很好。[1.0秒]我们去公园吧。");
        tab.presenter.previewButton.performClick();
        // The wait needs playback running, a non-empty synthesized file, a seek bar range, and the
        // success toast not yet shown; the second preview below is the one that waits for that
        // toast.
        StandIn.await(() -> tab.isPlaying && new File(tab.voicePath).length() > 0 && ShadowToast.showedToast("音频合成成功") == false && tab.presenter.seekBar.getMax() > 0);
        // The [1.0秒] marker splits the text into two segments joined by one second of pause, so
        // the file should last about as long as the two sentences alone plus 1.0 s, within 0.3 s.
        double expected = spoken("今天天气很好。") + 1.0 + spoken("我们去公园吧。");
        assertEquals(expected, seconds(tab.voicePath), 0.3);
        // The text is saved under make_words; making a work clears it, as the work test checks.
        assertEquals("今天天气很好。[1.0秒]我们去公园吧。", PrefsUtils.getStringOrNull(tab.context, "make_words"));

        File music = File.createTempFile("music", ".mp3");
        // A 30 s sine tone at 440 Hz from ffmpeg's lavfi source serves as the background music.
        new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=30", music.getPath()).start().waitFor();
        tab.bgMusicPath = music.getPath();
        tab.bgMusicName = "正弦";
        tab.leadSeconds = 2;
        tab.tailSeconds = 1;
        tab.presenter.previewButton.performClick();
        tab.presenter.previewButton.performClick();
        StandIn.await(() -> ShadowToast.showedToast("音频合成成功") && tab.isPlaying);
        // The mix is the voice with 2 s of music before it and 1 s after, so a 5.0 s voice should
        // give an 8.0 s file, within 0.4 s.
        assertEquals(2 + expected + 1, seconds(tab.mixFilePath), 0.4);
    }

    @Test
    public void makingAWorkIsForSuperVipsAndUploadsItAndCreatesIt() throws Exception {
        EventBus.getDefault().register(this);
        tab.presenter.inputText.setText("欢迎收听。");
        // A logged-out user is refused with a ConfirmDialog; logged in but not a super VIP, the
        // user gets a second, distinct dialog with the same text.
        tab.presenter.makeButton.performClick();
        app.ui.dialog.ConfirmDialog loggedOut = (app.ui.dialog.ConfirmDialog) ShadowDialog.getLatestDialog();
        StandIn.logIn(server, "13300005555");
        tab.presenter.makeButton.performClick();
        app.ui.dialog.ConfirmDialog loggedIn = (app.ui.dialog.ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(loggedIn != loggedOut);
        for (app.ui.dialog.ConfirmDialog refused : new app.ui.dialog.ConfirmDialog[] {loggedOut, loggedIn}) {
            assertEquals("开通超级会员后，不限次使用", refused.content);
        }
        // Neither refusal created a work on the server.
        assertTrue(server.works.isEmpty());

        StandIn.superVip(server, "13300005555");
        tab.presenter.makeButton.performClick();
        // The name dialog appears after asynchronous work, so the wait checks that the latest
        // dialog has a dialog_input field and is showing.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input)).setText("我的作品");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        StandIn.await(() -> !events.isEmpty());
        Map<String, Object> work = server.works.get(0);
        assertEquals("我的作品", work.get("wkname"));
        // The music path points into the server's upload area; cutting off the base URL and the
        // slash turns <url>/oss/works/upload/x.mp3 into oss/works/upload/x.mp3 under server.files,
        // and that file must be the same size as the local mix.
        assertTrue(String.valueOf(work.get("musicpath")).startsWith(server.url() + "/oss/works/upload/"));
        File uploaded = new File(server.files, String.valueOf(work.get("musicpath")).substring(server.url().length() + 1));
        assertEquals(new File(tab.mixFilePath).length(), uploaded.length());
        assertEquals(null, PrefsUtils.getStringOrNull(tab.context, "make_words"));
    }

    @Test
    public void aFailedSynthesisSaysSo() throws Exception {
        // This speaker id makes synthesis fail: the wait is for the failure toast, and the
        // server's message that the speaker does not exist was also shown as a toast.
        tab.speakerId = "999";
        tab.presenter.inputText.setText("你好。");
        tab.presenter.previewButton.performClick();
        StandIn.await(() -> "音频合成失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("主播不存在"));
    }
}
