/*
 * Drives the dubbing tab: the text box, a row of shortcut speakers and a chain of asynchronous
 * steps that turn the text into audio. prepareSynthesis splits the text and starts
 * synthesizeSegment, whose failures reach the main thread as WorkHandler messages. concatSegments
 * joins the segment files with FFmpeg, and mixWorkAudio and trimBgMusic add the music. The result
 * goes to playPreview or to uploadAudio, whose success (message 500) asks for a name and then
 * calls startMake. The steps share state through the fragment's public fields (contentList, the
 * speaker settings, the file paths, progressDialog and executor), so a speaker must be applied
 * before synthesis starts.
 */
package app.audio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.binding.CommentInputBinding;
import app.config.AppConfig;
import app.db.manager.SpeakerParamRepository;
import app.net.ApiRequests;
import app.net.MakeWorksListParser;
import app.net.RetrofitProvider;
import app.network.crypto.ResponseDecryptor;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.InputDialog;
import app.ui.dialog.ProgressDialog;
import app.util.FileUtils;
import app.util.NetworkUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.activity.OpenVipActivity;
import com.lordemex.pyzs.adapter.SelectedSpeakerAdapter;
import com.lordemex.pyzs.bean.AppBootUpResponse;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.ContentModel;
import com.lordemex.pyzs.bean.MakeWorksRequest;
import com.lordemex.pyzs.bean.OssSignResponse;
import com.lordemex.pyzs.bean.SettingParamsResponse;
import com.lordemex.pyzs.bean.SpeakerBean;
import com.lordemex.pyzs.greendao.entity.SpeakerParamEntity;

import android.media.MediaPlayer;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 配音: the text, its speaker and settings, and the synthesis that previews it or makes it a work.
 * Segments split at "[x.x秒]" pauses are synthesized one by one, joined with their pauses, laid
 * over the background music, then played (makeMode 0) or uploaded and made a work (makeMode 1).
 */
public class VoiceFragment extends BaseFragment<CommentInputBinding> {
    public static final String TAG = "VoiceFragment";
    /**
     * Captures the seconds of a pause mark such as "[2秒]" or "[1.5秒]"; the number must start with
     * a digit, so "[.5秒]" stays in the text as ordinary characters.
     */
    public static final Pattern PAUSE = Pattern.compile("\\[(\\d+(?:\\.\\d+)?)秒]");

    public Context context;
    public float pauseSeconds = 1.0f;
    public Handler workHandler;
    public Runnable progressTicker;
    /**
     * Delay between ProgressTicker updates of the seek bar: 200 ms, or five updates a second.
     */
    public long refreshIntervalMs = 200;
    public MediaPlayer previewPlayer;
    public boolean isPlaying;
    public boolean isPaused;
    public MediaPlayer samplePlayer;
    public List<SpeakerBean> speakerList = new ArrayList<>();
    public SelectedSpeakerAdapter selectedAdapter;
    /**
     * Index of the shortcut whose sample is playing, or -1 when none is; playSample compares it to
     * tell a second tap from a first.
     */
    public int selectedIndex = -1;
    public int makeMode;
    public String content;
    public String workId;
    public String extraInfo = "";
    public String workUrl;
    public SpeakerBean speaker;
    public String speakerId;
    public String featureFlag;
    public int featureNumber;
    public SettingParamsResponse settingParams;
    public boolean hasBgMusic;
    public int emotionStrength = 50;
    public int speed = 0;
    public int pitch = 0;
    public double volumeRatio = 1.0;
    public double bgVolume = 0.6;
    /**
     * Seconds of music before and after the voice; trimBgMusic turns leadSeconds into milliseconds
     * for adelay, and startMake sends both values to the server.
     */
    public int leadSeconds = 5;
    public int tailSeconds = 5;
    public boolean lowerBgVolume;
    public boolean pendingFlag;
    public String emotionCode = "";
    public String emotionTitle = "通用";
    public String emotionEnabled = "0";
    public String pitchEnabled = "0";
    public SpeakerParamRepository speakerParamStore = new SpeakerParamRepository();
    public String bgMusicName = "";
    public String bgMusicUrl = "";
    public String bgMusicPath = "";
    public List<ContentModel> contentList = new ArrayList<>();
    /**
     * Volatile, so a value written on one thread is seen by the main-thread handler that turns
     * these two into a percentage.
     */
    public volatile int segmentDone;
    public volatile int segmentTotal;
    public Disposable pendingDisposable;
    public Disposable synthesisDisposable;
    public ExecutorService executor;
    public ProgressDialog progressDialog;
    /**
     * Every intermediate and final file lives in the dubbing directory under a fixed name, so each
     * run overwrites the files of the previous run.
     */
    public String originPath = FileUtils.dubbingDir + "/origin.mp3";
    public String mixPath = FileUtils.dubbingDir + "/origin_128k.mp3";
    public String voicePath = FileUtils.dubbingDir + "/voice.mp3";
    public String concatMusicPath = FileUtils.dubbingDir + "/bg_concat.mp3";
    public String fadeMusicPath = FileUtils.dubbingDir + "/bg_fade.mp3";
    public String mixFilePath = FileUtils.dubbingDir + "/mix.mp3";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = CommentInputBinding.inflate(inflater, container, false);
        return presenter.getRoot();
    }

    @Override
    public void initView() {
        app.util.AppUtils.setStatusBarHeight(presenter.statusBar);
        app.util.AppUtils.setTransparentStatusBar(activity, true);
        // The length filter and the counter both take their limit from maxTextLengthForUser, so
        // typing stops at the maximum the counter shows.
        presenter.inputText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxTextLengthForUser())});
        presenter.speakerList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void initData() {
        context = getContext();
        FileUtils.makeDirs(FileUtils.dubbingDir);
        workHandler = new WorkHandler(this);
        progressTicker = new ProgressTicker(this);
        String number = PrefsUtils.getStringOrDefault(context, "feature_number", "0");
        // isDigitsOnly is true for an empty string, so the isEmpty check is what sends "" to 0
        // instead of to parseInt.
        featureNumber = TextUtils.isDigitsOnly(number) && !number.isEmpty() ? Integer.parseInt(number) : 0;
        AppBootUpResponse config = PrefsUtils.getAppConfig(context);
        // A missing saved config counts as flag "0".
        featureFlag = config == null ? "0" : config.getIscharge();
        String draft = PrefsUtils.getStringOrNull(context, "make_words");
        if (!TextUtils.isEmpty(draft)) {
            presenter.inputText.setText(draft);
        }
        updateCounter();
        String speakers = PrefsUtils.getStringOrNull(context, "make_speakers");
        if (!TextUtils.isEmpty(speakers)) {
            speakerList = new Gson().fromJson(speakers, new TypeToken<List<SpeakerBean>>() { }.getType());
        }
        selectedAdapter = new SelectedSpeakerAdapter();
        selectedAdapter.setNewData(speakerList);
        presenter.speakerList.setAdapter(selectedAdapter);
        // Every bean marked selected is applied in turn, so the last marked one wins. When none is
        // marked, the first shortcut is used. With an empty list, speaker stays null until the
        // user picks one.
        for (SpeakerBean bean : speakerList) {
            if (bean.isSelect()) {
                applySpeaker(bean, emotionTitle, emotionCode);
            }
        }
        if (speaker == null && !speakerList.isEmpty()) {
            applySpeaker(speakerList.get(0), emotionTitle, emotionCode);
        }
        // Two separate players, so a speaker sample and the made preview keep independent state.
        previewPlayer = new MediaPlayer();
        previewPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
        previewPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        samplePlayer = new MediaPlayer();
        samplePlayer.setOnPreparedListener(new SamplePlayerPreparedListener(this));
        samplePlayer.setOnCompletionListener(new SpeakerPlaybackCompletion(this));
    }

    @Override
    public void initListener() {
        presenter.inputText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                updateCounter();
            }
        });
        presenter.insertPause.setOnClickListener(new InsertDurationClickListener(this));
        presenter.clearText.setOnClickListener(new TextClearClickListener(this));
        presenter.doneText.setOnClickListener(new SubmitTextClick(this));
        presenter.moreSpeakers.setOnClickListener(new OpenSpeakerClickListener(this));
        presenter.exampleText.setOnClickListener(new OpenTextExampleClick(this));
        presenter.bgMusic.setOnClickListener(new MusicButtonClickListener(this));
        presenter.voiceSetting.setOnClickListener(new VoiceSettingClickListener(this));
        presenter.playButton.setOnClickListener(new MakeWordsTextClick(this));
        presenter.previewButton.setOnClickListener(new MakeOrStopClick(this));
        presenter.makeButton.setOnClickListener(new MakeClick(this));
        // A tap picks the speaker; a tap on its picture plays its sample.
        selectedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Exactly one shortcut ends up selected. The list is saved at once so the choice
            // survives a restart. The emotion is reset to the general one ("通用", empty code) so
            // that applySpeaker may restore a stored emotion.
            for (int i = 0; i < speakerList.size(); i++) {
                speakerList.get(i).setSelect(i == position);
            }
            applySpeaker(speakerList.get(position), "通用", "");
            PrefsUtils.putString(context, "make_speakers", new Gson().toJson(speakerList));
            selectedAdapter.notifyDataSetChanged();
            playSample(position);
        });
    }

    public void updateCounter() {
        // Shows the current length against the limit, e.g. "120/5000".
        presenter.counter.setText(presenter.inputText.length() + "/" + maxTextLengthForUser());
    }

    public int maxTextLengthForUser() {
        return 5000;
    }

    /**
     * Makes this the tab's speaker: its settings come from the speaker-parameter table when kept
     * there, and it is written as "selected_speaker" for the speaker and settings screens.
     */
    public void applySpeaker(SpeakerBean bean, String title, String code) {
        speaker = bean;
        speakerId = bean.getZbid();
        emotionTitle = title;
        emotionCode = code;
        // Any value other than "1" disables the emotion or pitch option.
        emotionEnabled = "1".equals(bean.getIsemotion()) ? "1" : "0";
        pitchEnabled = "1".equals(bean.getIspitch()) ? "1" : "0";
        SpeakerParamEntity params = speakerParamStore.findBySpeakerId(speakerId);
        if (params != null) {
            emotionStrength = params.getSpeakerEmotion();
            speed = params.getSpeakerSpeed();
            pitch = params.getSpeakerPitch();
            volumeRatio = params.getSpeakerVolume();
            // A stored emotion replaces the given one only when a stored title exists and no code
            // was passed. A shortcut tap passes "" and so gets the stored emotion, while a pick
            // that brings its own code keeps that code.
            if (!TextUtils.isEmpty(params.getEmotionTitle()) && TextUtils.isEmpty(code)) {
                emotionTitle = params.getEmotionTitle();
                emotionCode = params.getEmotionCode();
            }
        } else {
            // With nothing stored, the settings fall back to their defaults: strength 50, speed 0,
            // pitch 0 and volume 1.0.
            emotionStrength = 50;
            speed = 0;
            pitch = 0;
            volumeRatio = 1.0;
        }
        PrefsUtils.putString(context, "selected_speaker", new Gson().toJson(bean));
        PrefsUtils.putString(context, "emotion_code", emotionCode);
        PrefsUtils.putString(context, "emotion_title", emotionTitle);
    }

    /** The sample of a shortcut speaker; a second tap on the one playing stops it. */
    public void playSample(int position) {
        SpeakerBean bean = speakerList.get(position);
        // Computed before stopSamplePlayback, which resets every play status and selectedIndex;
        // checked afterwards, it would never find the sample still playing.
        boolean same = position == selectedIndex && bean.getPlayStatus() != 0;
        stopSamplePlayback();
        // A second tap on the playing sample, or a speaker without a sample URL, ends here with
        // nothing playing.
        if (same || TextUtils.isEmpty(bean.getZbmusicurl())) {
            return;
        }
        selectedIndex = position;
        // Status 1 marks the playing item for the adapter; it goes back to 0 if the source cannot
        // be set.
        bean.setPlayStatus(1);
        selectedAdapter.notifyDataSetChanged();
        try {
            samplePlayer.reset();
            samplePlayer.setDataSource(bean.getZbmusicurl());
            samplePlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            bean.setPlayStatus(0);
        }
    }

    public void stopSamplePlayback() {
        if (samplePlayer != null && samplePlayer.isPlaying()) {
            samplePlayer.stop();
        }
        for (SpeakerBean bean : speakerList) {
            bean.setPlayStatus(0);
        }
        selectedIndex = -1;
        if (selectedAdapter != null) {
            selectedAdapter.notifyDataSetChanged();
        }
    }

    public void stopPreview() {
        // stop is called only after a preview was started, because MediaPlayer.stop is not valid
        // on a player that has only been created or reset.
        if (previewPlayer != null && (isPlaying || isPaused)) {
            previewPlayer.stop();
        }
        isPlaying = false;
        isPaused = false;
        // Removing the ticker ends its self-reposting progress updates.
        workHandler.removeCallbacks(progressTicker);
        presenter.seekBar.setProgress(0);
        presenter.playButton.setImageResource(R.mipmap.icon_ckwz_play);
        updatePlayButton(0);
    }

    /**
     * 1 shows the playing labels; any other value shows the idle ones.
     */
    public void updatePlayButton(int playing) {
        presenter.previewButton.setText(playing == 1 ? "停止" : getString(R.string.play_text));
        presenter.playLabel.setText(playing == 1 ? getString(R.string.play_status) : getString(R.string.play_text));
    }

    public void showWarningDialog() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.title = "提示";
        dialog.content = "该主播单次最多支持2000字，请分段合成";
        dialog.setOnClickBottomListener(new EmptyDialogCallback(this));
        dialog.show();
    }

    public void showSuperVipDialog(String message) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.title = "提示";
        dialog.content = message;
        dialog.confirmText = "去开通";
        dialog.setOnClickBottomListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                Intent intent = new Intent(context, OpenVipActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("source_page", "make");
                intent.putExtra("key_data", bundle);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showNoNetwork() {
        ToastUtils.show(context, "对不起，网络可能开小差了~");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or a result without data, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // 300 returns background music, 500 a speaker with its emotion, and 800 a text example.
        if (requestCode == 300) {
            bgMusicName = data.getStringExtra("bg_music_name");
            bgMusicPath = data.getStringExtra("bg_music_path");
            bgMusicUrl = data.getStringExtra("bg_music_url");
            // The music counts only when a local path came back; the URL is sent to the server by
            // startMake but is not mixed.
            hasBgMusic = !TextUtils.isEmpty(bgMusicPath);
            presenter.bgMusic.setText(hasBgMusic ? bgMusicName : "背景音乐");
        } else if (requestCode == 500) {
            SpeakerBean bean = new Gson().fromJson(data.getStringExtra("speaker"), SpeakerBean.class);
            int index = -1;
            for (int i = 0; i < speakerList.size(); i++) {
                speakerList.get(i).setSelect(false);
                if (TextUtils.equals(speakerList.get(i).getZbid(), bean.getZbid())) {
                    index = i;
                }
            }
            // A speaker not yet in the row is put in front, and the row is cut back to four. With
            // four shortcuts, the new one becomes item 0 and the old last item, now at index 4, is
            // dropped.
            if (index == -1) {
                speakerList.add(0, bean);
                index = 0;
                if (speakerList.size() > 4) {
                    speakerList.remove(4);
                }
            }
            speakerList.get(index).setSelect(true);
            selectedAdapter.notifyDataSetChanged();
            PrefsUtils.putString(context, "make_speakers", new Gson().toJson(speakerList));
            applySpeaker(speakerList.get(index), data.getStringExtra("emotion_title"), data.getStringExtra("emotion_code"));
        } else if (requestCode == 800) {
            presenter.inputText.setText(data.getStringExtra("content"));
            presenter.inputText.setSelection(presenter.inputText.length());
        }
    }

    // ---- synthesis ----

    /** The name a segment's audio is kept under: its text with the voice it is spoken in. */
    public String segmentName(String text) {
        try {
            // Every setting that changes the spoken audio is part of the hashed string. Changing
            // any of them gives a new name, and so a new synthesis instead of a reuse of the
            // cached file.
            byte[] bytes = MessageDigest.getInstance("MD5").digest((text + speakerId + speed + pitch + emotionStrength + emotionCode).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking makes each byte 0 to 255 so that it prints as two lowercase hex digits,
                // giving a 32-character name.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Splits the text at its pauses and synthesizes the first segment; the others follow. */
    public void prepareSynthesis() {
        if (speaker == null) {
            ToastUtils.show(context, "请选择主播");
            return;
        }
        // Any playing preview is stopped first, since the same player will load the new result.
        stopPreview();
        contentList = new ArrayList<>();
        Matcher matcher = PAUSE.matcher(content);
        // start is the index just past the previous pause mark; the text between two marks becomes
        // one segment.
        int start = 0;
        while (matcher.find()) {
            String text = content.substring(start, matcher.start()).trim();
            // Seconds become whole milliseconds, e.g. "1.5" gives 1500.
            int delay = (int) (Float.parseFloat(matcher.group(1)) * 1000);
            // Back-to-back pauses add up on the previous segment: "A[1秒][0.5秒]B" gives A with 1500
            // ms and B with 0. A pause before any text has no segment to attach to and is dropped.
            if (text.isEmpty() && !contentList.isEmpty()) {
                ContentModel last = contentList.get(contentList.size() - 1);
                last.setDelayTime(last.getDelayTime() + delay);
            } else if (!text.isEmpty()) {
                contentList.add(new ContentModel(text, delay, false, ""));
            }
            start = matcher.end();
        }
        // The text after the last mark becomes a final segment with no pause.
        String rest = content.substring(start).trim();
        if (!rest.isEmpty()) {
            contentList.add(new ContentModel(rest, 0, false, ""));
        }
        // Text made only of pause marks or spaces yields no segment.
        if (contentList.isEmpty()) {
            ToastUtils.showToast(getActivity(), "请输入文本内容");
            return;
        }
        segmentDone = 0;
        segmentTotal = contentList.size();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("音频合成中...");
        progressDialog.setOnCancelListener(new CancelDownloadListener(this));
        progressDialog.show();
        // A fresh single-thread executor runs the countdown; dismissProgress shuts it down.
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new CountdownRunnable(this));
        // Only the first segment is named and synthesized here.
        ContentModel first = contentList.get(0);
        String name = segmentName(first.getFileText().trim());
        first.setFileName(name);
        synthesizeSegment(first.getFileText().trim(), name);
    }

    public void synthesizeSegment(String text, String md5) {
        File cached = new File(FileUtils.dubbingDir, md5 + ".mp3");
        // File.length is 0 for a missing file, so a missing or empty file is synthesized again.
        // Any earlier result under the same name is reused at once, calling the observer directly
        // as if a download had just finished.
        if (cached.length() > 0) {
            new FileProcessObserver(this, "fd", md5).onNext(Boolean.TRUE);
            return;
        }
        synthesisDisposable = ApiRequests.syncTts(text, speakerId, String.valueOf(volumeRatio), String.valueOf(speed), String.valueOf(pitch),
                        "24000", "mp3", "1", emotionCode, String.valueOf(emotionStrength))
                .subscribe(response -> {
                    // Success needs rc "0" and a non-empty audio URL; the audio is then downloaded
                    // into the cache file named after the segment.
                    if ("0".equals(response.getRc()) && response.getModel() != null && !TextUtils.isEmpty(response.getModel().getAudiourl())) {
                        ApiRequests.downloadFile(response.getModel().getAudiourl(), cached.getPath()).subscribe(new FileProcessObserver(this, "fd", md5));
                    } else {
                        // Any other reply shows the server's message when it has one, then sends
                        // 400, which closes the dialog and reports the failure.
                        if (!TextUtils.isEmpty(response.getRd())) {
                            ToastUtils.show(context, response.getRd());
                        }
                        workHandler.sendEmptyMessage(400);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    workHandler.sendEmptyMessage(400);
                });
    }

    /** Joins the segments, each followed by its pause, into the voice track. */
    public void concatSegments() {
        // The synthesis dialog and its countdown end before the joining begins.
        dismissProgress();
        io.microshow.rxffmpeg.RxFFmpegCommandList command = new io.microshow.rxffmpeg.RxFFmpegCommandList();
        StringBuilder filter = new StringBuilder();
        for (int i = 0; i < contentList.size(); i++) {
            ContentModel model = contentList.get(i);
            command.append("-i");
            command.append(FileUtils.dubbingDir + "/" + model.getFileName() + ".mp3");
            // Each input is brought to 24000 Hz mono so that concat gets matching streams, and
            // apad appends its pause as silence: a 1500 ms pause gives pad_dur=1.500.
            filter.append('[').append(i).append(":a]aformat=sample_rates=24000:channel_layouts=mono,apad=pad_dur=")
                    .append(String.format(Locale.US, "%.3f", model.getDelayTime() / 1000f)).append("[s").append(i).append("];");
        }
        for (int i = 0; i < contentList.size(); i++) {
            filter.append("[s").append(i).append(']');
        }
        // For two segments the graph reads
        // "[0:a]…[s0];[1:a]…[s1];[s0][s1]concat=n=2:v=0:a=1[out]", with audio only and in list
        // order.
        filter.append("concat=n=").append(contentList.size()).append(":v=0:a=1[out]");
        command.append("-filter_complex");
        command.append(filter.toString());
        command.append("-map");
        command.append("[out]");
        command.append(voicePath);
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("音频拼接中...");
        dialog.setOnCancelListener(FFmpegDialogCancelListener.INSTANCE);
        dialog.show();
        io.microshow.rxffmpeg.RxFFmpegInvoke.getInstance().runCommandRxJava(command.build()).subscribe(new AudioSynthSubscriber(this, dialog, voicePath));
    }

    /** Lays the voice over the background music, looped first when asked; without music the voice is the work. */
    public void mixWorkAudio(String voiceOut) {
        voicePath = voiceOut;
        // Without a music path, or when its file is missing, the voice file itself becomes the
        // file to play or upload.
        if (TextUtils.isEmpty(bgMusicPath) || !FileUtils.fileExists(bgMusicPath)) {
            mixFilePath = voiceOut;
            if (makeMode == 0) {
                playPreview(voiceOut);
            } else {
                uploadAudio();
            }
            return;
        }
        mixFilePath = FileUtils.dubbingDir + "/mix.mp3";
        // When pendingFlag is set, the music input is looped 9 extra times (ten passes in all)
        // into concatMusicPath.
        if (pendingFlag) {
            io.microshow.rxffmpeg.RxFFmpegCommandList command = new io.microshow.rxffmpeg.RxFFmpegCommandList();
            command.append("-stream_loop").append("9").append("-i").append(bgMusicPath).append(concatMusicPath);
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage("背景音乐拼接中...");
            dialog.setOnCancelListener(ExitOnCancelListener.INSTANCE);
            dialog.show();
            io.microshow.rxffmpeg.RxFFmpegInvoke.getInstance().runCommandRxJava(command.build()).subscribe(new BgmConcatSubscriber(this, dialog));
        } else {
            trimBgMusic(bgMusicPath);
        }
    }

    /**
     * Cuts the music to the lead, the voice and the tail, lowered when asked; the mix then plays
     * the voice after the lead.
     */
    public void trimBgMusic(String bg) {
        // The lead is given in milliseconds for both stereo channels, e.g. 5 s gives
        // adelay=5000|5000. apad then adds tailSeconds of silence.
        int lead = leadSeconds * 1000;
        String filter = "[0:a]aformat=sample_rates=44100:channel_layouts=stereo,adelay=" + lead + "|" + lead + ",apad=pad_dur=" + tailSeconds
                + ",volume=0[v];[1:a]aformat=sample_rates=44100:channel_layouts=stereo,volume=" + (lowerBgVolume ? 0.5 : 1.0)
                + "[b];[v][b]amix=inputs=2:duration=first:normalize=0[out]";
        io.microshow.rxffmpeg.RxFFmpegCommandList command = new io.microshow.rxffmpeg.RxFFmpegCommandList();
        command.append("-i").append(voicePath).append("-i").append(bg).append("-filter_complex").append(filter)
                .append("-map").append("[out]").append(fadeMusicPath);
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("背景音乐处理中...");
        dialog.setOnCancelListener(BgMusicTrimCancelListener.INSTANCE);
        dialog.show();
        io.microshow.rxffmpeg.RxFFmpegInvoke.getInstance().runCommandRxJava(command.build()).subscribe(new BgmMixSubscriber(this, dialog));
    }

    public void playPreview(String path) {
        try {
            previewPlayer.reset();
            previewPlayer.setDataSource(path);
            previewPlayer.prepareAsync();
            // The flags are set as soon as preparation starts, before playback begins; a failure
            // to set the source leaves them unchanged and shows a toast.
            isPlaying = true;
            isPaused = false;
            updatePlayButton(1);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context, "音频播放失败");
        }
    }

    /** Uploads the made audio to the work storage, signing each request through the API. */
    public void uploadAudio() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("作品上传中...");
        progressDialog.show();
        OSSCustomSignerCredentialProvider signer = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                // Sends the string to be signed to the sign API in a blocking call and returns the
                // signature from the reply; any failure yields an empty signature.
                HashMap<String, Object> params = new HashMap<>();
                params.put("content", content);
                try {
                    String json = ResponseDecryptor.decryptResponse(RetrofitProvider.getApiService().ossSign(params).execute().body());
                    BaseResponse<OssSignResponse> response = new Gson().fromJson(json, new TypeToken<BaseResponse<OssSignResponse>>() { }.getType());
                    return response.getModel().getSign();
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        };
        // An endpoint given as an address needs its Host header named.
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setIpWithHeader(android.net.Uri.parse(AppConfig.baseUrl).getAuthority());
        OSSClient oss = new OSSClient(context, AppConfig.baseUrl, signer, configuration);
        // The key is the upload prefix, the file's base name and the current time: mix.mp3 gives
        // the prefix plus "mix_", the millis and ".mp3". Repeated uploads of the same file name
        // therefore do not share a key.
        String objectKey = AppConfig.uploadFieldName + new File(mixFilePath).getName().replace(".mp3", "") + "_" + System.currentTimeMillis() + ".mp3";
        MultipartUploadRequest request = new MultipartUploadRequest(AppConfig.projectName, objectKey, mixFilePath);
        request.setProgressCallback(new OssUploadProgressCallback(this));
        // Progress and the result arrive in the two callbacks.
        oss.asyncMultipartUpload(request, new UploadCallback(this, objectKey));
    }

    /** Creates the work on the server under the name the user gave (kept in workId). */
    public static void startMake(VoiceFragment fragment) {
        SpeakerBean speaker = fragment.speaker;
        // Any flag other than "1", including null, is sent as "0".
        MakeWorksRequest work = new MakeWorksRequest("1".equals(fragment.featureFlag) ? "1" : "0", fragment.workId, speaker.getZbcover(),
                speaker.getSpeakername(), speaker.getSpeakercode(), String.valueOf(fragment.speed), fragment.bgMusicName, fragment.bgMusicUrl,
                fragment.content, String.valueOf(fragment.volumeRatio), String.valueOf(fragment.bgVolume), String.valueOf(fragment.leadSeconds),
                String.valueOf(fragment.tailSeconds), String.valueOf(fragment.pitch), fragment.workUrl, "", "", "", "", fragment.speakerId,
                fragment.emotionCode, String.valueOf(fragment.emotionStrength), "");
        HashMap<String, Object> params = new HashMap<>();
        // The work is sent as a one-element JSON array under "make_works_request".
        params.put("make_works_request", new Gson().toJson(Collections.singletonList(work)));
        // The call runs on the io scheduler and its result is handled on the main thread; the
        // disposable is kept in pendingDisposable.
        fragment.pendingDisposable = RetrofitProvider.getApiService().createWork(params)
                .map(MakeWorksListParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MakeWordsResponseConsumer(fragment), new MakeWordsErrorConsumer(fragment));
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (executor != null) {
            // shutdownNow interrupts the countdown task, and nulling the field makes a second call
            // skip this step.
            executor.shutdownNow();
            executor = null;
        }
    }

    public void hideExportProgress() {
        dismissProgress();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the tab stops both the sample and the preview.
        if (hidden) {
            stopSamplePlayback();
            stopPreview();
        }
    }

    /** The synthesis steps' messages: 200 re-encoded, 300 progress, 400 failed, 500 uploaded (url), 999 upload failed. */
    public static class WorkHandler extends Handler {
        public final VoiceFragment fragment;

        public WorkHandler(VoiceFragment fragment) {
            // Bound to the main looper, so messages sent from network or executor threads are
            // handled on the UI thread, where the dialogs and views are touched.
            super(Looper.getMainLooper());
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            VoiceFragment f = fragment;
            switch (msg.what) {
                case 200:
                    f.mixWorkAudio(f.mixPath);
                    break;
                case 300:
                    if (f.progressDialog != null && f.segmentTotal > 0) {
                        // An integer percentage capped at 99: 3 of 4 segments gives 75, and all
                        // segments give 99 until the dialog closes.
                        f.progressDialog.setProgress(Math.min(99, f.segmentDone * 100 / f.segmentTotal));
                    }
                    break;
                case 400:
                    f.dismissProgress();
                    ToastUtils.showToast(f.getActivity(), "音频合成失败");
                    break;
                case 500:
                    f.dismissProgress();
                    // The uploaded URL is kept for startMake before the name is asked for.
                    f.workUrl = (String) msg.obj;
                    InputDialog dialog = new InputDialog(f.activity);
                    dialog.title = "请输入作品名称";
                    dialog.hint = "作品名称";
                    dialog.setOnClickBottomListener(new WorkNameSaveCallback(f, dialog));
                    dialog.show();
                    break;
                case 999:
                    f.dismissProgress();
                    ToastUtils.showToast(f.getActivity(), "作品上传失败，请稍后重试");
                    break;
            }
        }
    }

    /** Moves the preview's progress bar while it plays. */
    public static class ProgressTicker implements Runnable {
        public final VoiceFragment fragment;

        public ProgressTicker(VoiceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Runs only while a preview plays and reposts itself every refreshIntervalMs; once
            // isPlaying is false, it stops rescheduling.
            if (fragment.isPlaying && fragment.previewPlayer != null) {
                fragment.presenter.seekBar.setProgress(fragment.previewPlayer.getCurrentPosition());
                // Shows the time left: duration minus position.
                fragment.presenter.durationText.setText(NetworkUtils.formatDuration(fragment.previewPlayer.getDuration() - fragment.previewPlayer.getCurrentPosition()));
                fragment.workHandler.postDelayed(this, fragment.refreshIntervalMs);
            }
        }
    }
}
