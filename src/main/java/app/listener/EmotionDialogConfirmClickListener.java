package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lordemex.pyzs.base.BaseApplication;
import com.lordemex.pyzs.bean.SettingParamsResponse;
import com.lordemex.pyzs.greendao.entity.SpeakerParamEntity;

import app.audio.ui.FragmentCallbackListener;
import app.audio.ui.MakeWordsFragment;
import app.util.PrefsUtils;
import h.a.a.a_2;
import h.a.a.i.e_2;

/**
 * Confirm button of the speech settings dialog; saves the chosen settings and pushes them into the
 * owning make-words fragment.
 */
public final class EmotionDialogConfirmClickListener implements View.OnClickListener {
    public final SpeechSettingsDialog dialog;

    public EmotionDialogConfirmClickListener(SpeechSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first, so it closes even when no settings listener is attached.
        dialog.dismiss();
        if (dialog.moreSettingClickListener != null) {
            // Emotion code and title go through preferences because the fragment reads them back
            // from there further down.
            PrefsUtils.putString(BaseApplication.appContext, "emotion_code", dialog.emotionCode);
            PrefsUtils.putString(BaseApplication.appContext, "emotion_title", dialog.emotionTitle);
            dialog.settingParams = new SettingParamsResponse(dialog.hasBgMusic, dialog.speakerEmotion, dialog.speakerSpeed, dialog.speakerPitch, dialog.speakerVolume, dialog.bgVolume, dialog.speakerDelayTime, dialog.bgDelayTime, dialog.diminution, dialog.loop);
            SpeechSettingsDialog.OnMoreSettingClickListener moreSettingClickListener = dialog.moreSettingClickListener;
            String json = new Gson().toJson(dialog.settingParams);
            // Assumes the listener is a FragmentCallbackListener; any other implementation throws
            // ClassCastException here.
            MakeWordsFragment makeWords = ((FragmentCallbackListener) moreSettingClickListener).owner;
            // Preview is stopped before the parameters change, so playback never continues with
            // mixed old and new values.
            makeWords.stopPreview();
            if (!TextUtils.isEmpty(json)) {
                // The settings are copied through a JSON round trip, so the fragment gets its own
                // instance rather than the dialog's object.
                makeWords.settingParams = new Gson().fromJson(json, SettingParamsResponse.class);
                makeWords.hasBgMusic = makeWords.settingParams.isHasBgMusic();
                makeWords.emotionStrength = makeWords.settingParams.getSpeakerEmotion();
                makeWords.speed = makeWords.settingParams.getSpeakerSpeed();
                makeWords.pitch = makeWords.settingParams.getSpeakerPitch();
                makeWords.volumeRatio = makeWords.settingParams.getSpeakerVolume();
                makeWords.bgVolume = makeWords.settingParams.getBgVolume();
                makeWords.leadSeconds = makeWords.settingParams.getSpeakerDelayTime();
                makeWords.tailSeconds = makeWords.settingParams.getBgDelayTime();
                makeWords.lowerBgVolume = makeWords.settingParams.isDiminution();
                makeWords.pendingFlag = makeWords.settingParams.isLoop();
                makeWords.emotionCode = PrefsUtils.getStringOrNull(BaseApplication.appContext, "emotion_code");
                makeWords.emotionTitle = PrefsUtils.getStringOrNull(BaseApplication.appContext, "emotion_title");
                // Per-speaker parameters are updated in place when a row exists, or a new row is
                // built with a null id so the store assigns one.
                SpeakerParamEntity speakerParamEntity = makeWords.speakerParamStore.findBySpeakerId(makeWords.speakerId);
                if (speakerParamEntity != null) {
                    speakerParamEntity.setSpeakerEmotion(makeWords.emotionStrength);
                    speakerParamEntity.setSpeakerSpeed(makeWords.speed);
                    speakerParamEntity.setSpeakerPitch(makeWords.pitch);
                    speakerParamEntity.setSpeakerVolume(makeWords.volumeRatio);
                    speakerParamEntity.setIsEmotion(makeWords.emotionEnabled);
                    speakerParamEntity.setIsPitch(makeWords.pitchEnabled);
                    speakerParamEntity.setEmotionCode(makeWords.emotionCode);
                    speakerParamEntity.setEmotionTitle(makeWords.emotionTitle);
                } else {
                    speakerParamEntity = new SpeakerParamEntity(null, makeWords.speakerId, makeWords.emotionStrength, makeWords.speed, makeWords.pitch, makeWords.volumeRatio, makeWords.emotionEnabled, makeWords.pitchEnabled, makeWords.emotionCode, makeWords.emotionTitle);
                }
                a_2 dao = makeWords.speakerParamStore.daoSession.speakerParamEntityDao;
                e_2 statements = dao.f;
                // Lazily compile the shared insert-or-replace statement, then store the entity with it
                if (statements.e == null) {
                    // Statement compilation happens outside the lock; only the assignment is
                    // guarded, so two threads may both compile one.
                    String sql = h.a.a.i.d_2.b("INSERT OR REPLACE INTO ", statements.b, statements.c);
                    h.a.a.g.d_2 sqLiteStatement = statements.a.e(sql);

                    synchronized (statements) {
                        if (statements.e == null) {
                            statements.e = sqLiteStatement;
                        }
                    }

                    // Whichever thread lost the race closes its own compiled statement so exactly
                    // one shared statement stays open.
                    if (statements.e != sqLiteStatement) {
                        sqLiteStatement.a.close();
                    }
                }
                dao.c(speakerParamEntity, statements.e, true);
            }
        }
    }
}
