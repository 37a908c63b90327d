/*
 * Click handler that closes the music activity through its finishActivity method; the clicked view
 * is ignored.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.BgMusicActivity;

public final class BgMusicViewClickListener implements View.OnClickListener {
    public final BgMusicActivity activity;

    public BgMusicViewClickListener(BgMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finishActivity();
    }
}
