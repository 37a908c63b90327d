package com.lordemex.pyzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import app.audio.ui.VoiceFragment;
import app.db.manager.DbManager;
import app.listener.SpeechSettingsDialog;
import app.util.PrefsUtils;

import com.lordemex.pyzs.activity.SpeakerActivity;
import com.lordemex.pyzs.activity.TextExampleActivity;
import com.lordemex.pyzs.greendao.entity.SpeakerParamEntity;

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
import org.robolectric.shadows.util.DataSource;

import standin.ApiServer;

/** The Dubbing tab: the text, the speaker shortcuts and picker, example texts and the voice settings. */
@RunWith(RobolectricTestRunner.class)
public class DubbingTest {
    ApiServer server;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.bootUp();
        // The device plays any audio as three seconds long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a fresh MainActivity and returns its first tab. Any preference a test presets must be
     * written before this call, because the tab reads it during setup.
     */
    VoiceFragment openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (VoiceFragment) main.tabs[0];
    }

    /** The screen a tap started, run until it answers, and its answer handed back to the tab. */
    void answer(Intent started, Activity screen) {
        shadowOf(main).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void textCounterPauseClearAndDraft() {
        // make_words holds the draft that the tab restores into its text box.
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "make_words", "上次的草稿");
        VoiceFragment tab = openTab();
        assertEquals("上次的草稿", tab.presenter.inputText.getText().toString());
        // The counter shows the length over the 5000-character cap, so the five-character draft
        // reads 5/5000.
        assertEquals("5/5000", tab.presenter.counter.getText().toString());
        // A 6000-character text is cut to the cap, so the counter stops at 5000/5000 rather than
        // 6000.
        tab.presenter.inputText.setText(new String(new char[6000]).replace('\0', '字'));
        assertEquals("5000/5000", tab.presenter.counter.getText().toString());
        tab.presenter.inputText.setText("你好世界");
        // With the cursor after the second character, the pause marker is inserted at that point:
        // 你好 + [1.0秒] + 世界.
        tab.presenter.inputText.setSelection(2);
        tab.presenter.insertPause.performClick();
        assertEquals("你好[1.0秒]世界", tab.presenter.inputText.getText().toString());
        // Clearing asks for confirmation first; the text and counter only reset after the dialog's
        // confirm button is tapped.
        tab.presenter.clearText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals("", tab.presenter.inputText.getText().toString());
        assertEquals("0/5000", tab.presenter.counter.getText().toString());
    }

    @Test
    public void speakerShortcutsPickAndPreview() throws Exception {
        VoiceFragment tab = openTab();
        assertEquals(4, tab.speakerList.size());
        assertEquals("101", tab.speakerId);
        // Tapping row 1 selects speaker 102 and saves the speaker as JSON under selected_speaker,
        // which the test checks by its zbid field.
        ServiceTest.row(tab.presenter.speakerList, 1).performClick();
        assertEquals("102", tab.speakerId);
        assertTrue(PrefsUtils.getStringOrNull(main, "selected_speaker").contains("\"zbid\":\"102\""));
        // Selecting a shortcut also plays that speaker's sample, which must still be playing
        // through samplePlayer once the status reaches 2.
        StandIn.await(() -> tab.speakerList.get(1).getPlayStatus() == 2);
        assertTrue(tab.samplePlayer.isPlaying());
    }

    @Test
    public void speakerPickerReturnsPlainOrWithEmotion() throws Exception {
        VoiceFragment tab = openTab();
        tab.presenter.moreSpeakers.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // The picker is built from the intent moreSpeakers started, so its result can later be
        // routed back with answer.
        SpeakerActivity picker = Robolectric.buildActivity(SpeakerActivity.class, started).setup().get();
        StandIn.await(() -> picker.speakers != null && !picker.speakers.isEmpty());
        assertEquals(3, picker.tabs.size());
        // Row 1 of the category grid loads that category's speakers, led by 201.
        ServiceTest.row(picker.model.gridView, 1).performClick();
        assertEquals("201", picker.speakers.get(0).getZbid());
        // The avatar starts a preview while the player is still preparing, and the test waits for
        // that row's status to reach 2.
        StandIn.tapPlayWhilePreparing(picker.model.listView, R.id.iv_speaker_avatar);
        StandIn.await(() -> picker.speakers.get(0).getPlayStatus() == 2);
        // The iv_yesbg icon opens the emotion dialog instead of returning at once; the looper is
        // idled so the dialog fragment gets added.
        ServiceTest.row(picker.model.listView, 0).findViewById(R.id.iv_yesbg).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Fragment emotions = picker.getSupportFragmentManager().findFragmentByTag("EmotionDialogFragment");
        assertNotNull(emotions);
        androidx.recyclerview.widget.RecyclerView list = emotions.getView().findViewById(R.id.rv_emotion);
        // Picking the emotion at row 1 finishes the picker with speaker 201 and emotion 激昂, code
        // excited. Back in the tab, the shortcut at index 2 becomes the selected one.
        ServiceTest.row(list, 1).performClick();
        assertTrue(picker.isFinishing());
        answer(started, picker);
        assertEquals("201", tab.speakerId);
        assertEquals("激昂", tab.emotionTitle);
        assertEquals("excited", tab.emotionCode);
        assertTrue(tab.speakerList.get(2).isSelect());

        tab.presenter.moreSpeakers.performClick();
        started = shadowOf(main).getNextStartedActivity();
        SpeakerActivity again = Robolectric.buildActivity(SpeakerActivity.class, started).setup().get();
        StandIn.await(() -> again.speakers != null && !again.speakers.isEmpty());
        // The reopened picker highlights the speaker the tab is currently using.
        assertEquals("201", again.speakerAdapter.selectedZbid);
        ServiceTest.row(again.model.gridView, 0).performClick();
        // Tapping a row's tv_date returns that speaker without an emotion, so the tab's emotion
        // title falls back to 通用.
        ServiceTest.row(again.model.listView, 2).findViewById(R.id.tv_date).performClick();
        answer(started, again);
        assertEquals("103", tab.speakerId);
        assertEquals("通用", tab.emotionTitle);
    }

    @Test
    public void exampleTextFillsTheText() throws Exception {
        VoiceFragment tab = openTab();
        tab.presenter.exampleText.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        TextExampleActivity examples = Robolectric.buildActivity(TextExampleActivity.class, started).setup().get();
        StandIn.await(() -> examples.sampleList != null && !examples.sampleList.isEmpty());
        // Row 1 of the first list is a category; its samples fill the second list, led by 小兔子.
        ServiceTest.row(examples.model.firstList, 1).performClick();
        assertEquals("小兔子", examples.sampleList.get(0).getTitle());
        // tv_use returns that sample, and the tab's text then starts with the sample's body.
        ServiceTest.row(examples.model.secondList, 0).findViewById(R.id.tv_use).performClick();
        answer(started, examples);
        assertTrue(tab.presenter.inputText.getText().toString().startsWith("从前有一只小兔子"));
    }

    @Test
    public void voiceSettingsAreAppliedAndKeptPerSpeaker() throws Exception {
        VoiceFragment tab = openTab();
        tab.presenter.voiceSetting.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The settings dialog is a child fragment of the tab, which is why idling the looper first
        // is needed before looking it up by tag.
        SpeechSettingsDialog dialog = (SpeechSettingsDialog) tab.getChildFragmentManager().findFragmentByTag("VoiceSettingFragment");
        assertNotNull(dialog);
        // The pitch row is shown for the default speaker 101.
        assertEquals(android.view.View.VISIBLE, dialog.presenter.clPitch.getVisibility());
        SeekBar speed = dialog.presenter.seekBarSpeed;
        // Calls the listener directly as a user change to progress 150, which becomes speed 50
        // once confirmed.
        shadowOf(speed).getOnSeekBarChangeListener().onProgressChanged(speed, 150, true);
        for (int i = 0; i < 5; i++) {
            dialog.presenter.ivSpeakerDelayDecrease.performClick();
        }
        // The lead delay is at its floor of 0 by now, so this tap only shows the floor toast.
        dialog.presenter.ivSpeakerDelayDecrease.performClick();
        assertEquals("我也是有底线的！！！", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 25; i++) {
            dialog.presenter.ivBgDelayIncrease.performClick();
        }
        // Twenty-five increments bring the tail delay to its ceiling of 30; one more only shows
        // the ceiling toast.
        assertEquals("30", dialog.presenter.tvBgDelay.getText().toString());
        dialog.presenter.ivBgDelayIncrease.performClick();
        assertEquals("已经到天花板了！！！", ShadowToast.getTextOfLatestToast());
        // Confirming copies speed and both delays into the tab and saves them for speaker 101 in
        // speakerParamStore.
        dialog.presenter.tvConfirm.performClick();
        assertEquals(50, tab.speed);
        assertEquals(0, tab.leadSeconds);
        assertEquals(30, tab.tailSeconds);
        SpeakerParamEntity kept = tab.speakerParamStore.findBySpeakerId("101");
        assertEquals(50, kept.getSpeakerSpeed());
        // Switching to 102 shows speed 0, and switching back to 101 restores the kept 50, so
        // settings follow the speaker.
        ServiceTest.row(tab.presenter.speakerList, 1).performClick();
        assertEquals(0, tab.speed);
        ServiceTest.row(tab.presenter.speakerList, 0).performClick();
        assertEquals(50, tab.speed);
    }
}
