/*
 * Opens the speech settings dialog. It copies the fragment's current voice settings into a
 * settings object, turns it into JSON with Gson and passes that in the dialog's arguments under
 * setting_params. A fragment callback is wired up for the more-settings action.
 */
package app.audio.ui;

import android.os.Bundle;
import android.view.View;

import app.listener.SpeechSettingsDialog;

import com.google.gson.Gson;
import com.lordemex.pyzs.bean.SettingParamsResponse;

public final class VoiceSettingClickListener implements View.OnClickListener {
    public final VoiceFragment fragment;

    public VoiceSettingClickListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Also stored on the fragment, so the fragment holds the same values the dialog was shown.
        fragment.settingParams = new SettingParamsResponse(
                fragment.hasBgMusic,
                fragment.emotionStrength,
                fragment.speed,
                fragment.pitch,
                fragment.volumeRatio,
                fragment.bgVolume,
                fragment.leadSeconds,
                fragment.tailSeconds,
                fragment.lowerBgVolume,
                fragment.pendingFlag
        );
        Gson builder = new Gson();
        String text = builder.toJson(fragment.settingParams);
        SpeechSettingsDialog settingsDialog = new SpeechSettingsDialog();
        Bundle bundle = new Bundle();
        // The dialog receives its settings as a JSON string in the Bundle and rebuilds them from
        // its arguments.
        bundle.putString("setting_params", text);
        settingsDialog.setArguments(bundle);
        settingsDialog.setOnMoreSettingClickListener(new FragmentCallbackListener(fragment));
        // Uses the child fragment manager, which ties the dialog to this fragment rather than to
        // the activity.
        settingsDialog.show(fragment.getChildFragmentManager(), "VoiceSettingFragment");
    }
}
