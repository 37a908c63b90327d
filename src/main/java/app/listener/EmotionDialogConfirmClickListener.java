/*
 * Confirm handler of the speech settings dialog that moves the dialog's chosen values into the
 * owning voice fragment and stores them. It closes the dialog, saves the emotion code and title to
 * preferences, and packs the other settings into a SettingParamsResponse that reaches the fragment
 * through a JSON round trip. The fragment's fields are then set from that object, and its speaker
 * parameters are written to the database. Only the dismiss happens unless the dialog has a
 * more-setting listener.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lordemex.pyzs.base.BaseApplication;
import com.lordemex.pyzs.bean.SettingParamsResponse;
import com.lordemex.pyzs.greendao.entity.SpeakerParamEntity;

import app.audio.ui.FragmentCallbackListener;
import app.audio.ui.VoiceFragment;
import app.util.PrefsUtils;

public final class EmotionDialogConfirmClickListener implements View.OnClickListener {
    public final SpeechSettingsDialog dialog;

    public EmotionDialogConfirmClickListener(SpeechSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first, so it closes even when no listener is set.
        dialog.dismiss();
        if (dialog.moreSettingClickListener != null) {
            PrefsUtils.putString(BaseApplication.appContext, "emotion_code", dialog.emotionCode);
            PrefsUtils.putString(BaseApplication.appContext, "emotion_title", dialog.emotionName);
            dialog.settingParams = new SettingParamsResponse(dialog.hasBgMusic, dialog.speakerEmotionEffectiveness, dialog.speakerSpeed, dialog.speakerPitch, dialog.speakerVolume, dialog.backgroundMusicVolume, dialog.speakerChargingTime, dialog.backgroundMusicChargingTime, dialog.bgMusicDiminution, dialog.bgMusicLoop);
            SpeechSettingsDialog.OnMoreSettingClickListener moreSettingClickListener = dialog.moreSettingClickListener;
            String json = new Gson().toJson(dialog.settingParams);
            // The listener must be a FragmentCallbackListener; its owner field is the fragment
            // that receives the settings, and any other listener type fails this cast.
            VoiceFragment makeWords = ((FragmentCallbackListener) moreSettingClickListener).owner;
            // stopPreview is called before any fragment field is replaced.
            makeWords.stopPreview();
            if (!TextUtils.isEmpty(json)) {
                // Parsing the JSON gives the fragment its own SettingParamsResponse instead of
                // sharing the dialog's object.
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
                // Emotion code and title are read back from the preferences written above, so they
                // match the dialog's choice.
                makeWords.emotionCode = PrefsUtils.getStringOrNull(BaseApplication.appContext, "emotion_code");
                makeWords.emotionTitle = PrefsUtils.getStringOrNull(BaseApplication.appContext, "emotion_title");
                SpeakerParamEntity speakerParamEntity = makeWords.speakerParamStore.findBySpeakerId(makeWords.speakerId);
                if (speakerParamEntity != null) {
                    speakerParamEntity.setSpeakerEmotion(makeWords.emotionStrength);
                    speakerParamEntity.setSpeakerSpeed(makeWords.speed);
                    speakerParamEntity.setSpeakerPitch(makeWords.pitch);
                    speakerParamEntity.setSpeakerVolume(makeWords.volumeRatio);
                    // The emotion and pitch flags come from the fragment's current fields, not
                    // from the dialog.
                    speakerParamEntity.setIsEmotion(makeWords.emotionEnabled);
                    speakerParamEntity.setIsPitch(makeWords.pitchEnabled);
                    speakerParamEntity.setEmotionCode(makeWords.emotionCode);
                    speakerParamEntity.setEmotionTitle(makeWords.emotionTitle);
                } else {
                    // With no stored row for this speaker id, a new entity is built with a null
                    // id.
                    speakerParamEntity = new SpeakerParamEntity(null, makeWords.speakerId, makeWords.emotionStrength, makeWords.speed, makeWords.pitch, makeWords.volumeRatio, makeWords.emotionEnabled, makeWords.pitchEnabled, makeWords.emotionCode, makeWords.emotionTitle);
                }
                // insertOrReplace writes either the updated or the new entity, so one call covers
                // both branches.
                makeWords.speakerParamStore.daoSession.speakerParamEntityDao.insertOrReplace(speakerParamEntity);
            }
        }
    }
}
