/*
 * Opens BgMusicActivity for a result with request code 300, passing the fragment's current
 * background-music name, URL and path as extras. With no network available, it shows the
 * fragment's no-network notice instead.
 */
package app.audio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.NetworkUtils;
import com.lordemex.pyzs.activity.BgMusicActivity;

/**
 * 添加背景音乐
 */
public final class MusicButtonClickListener implements View.OnClickListener {
    public final VoiceFragment owner;

    public MusicButtonClickListener(VoiceFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        VoiceFragment fragment = this.owner;
        if (!NetworkUtils.isNetworkAvailable(fragment.activity)) {
            fragment.showNoNetwork();
        } else {
            Bundle bundle = new Bundle();
            // The name alone decides: with no name, all three extras are empty strings even if a
            // URL or path is set. With a name, the URL and path are passed as they are.
            if (TextUtils.isEmpty(fragment.bgMusicName)) {
                bundle.putString("bg_music_name", "");
                bundle.putString("bg_music_url", "");
                bundle.putString("bg_music_path", "");
            } else {
                bundle.putString("bg_music_name", fragment.bgMusicName);
                bundle.putString("bg_music_url", fragment.bgMusicUrl);
                bundle.putString("bg_music_path", fragment.bgMusicPath);
            }
            Intent intent = new Intent(fragment.getActivity(), BgMusicActivity.class);
            intent.putExtras(bundle);
            fragment.startActivityForResult(intent, 300);
        }
    }
}
