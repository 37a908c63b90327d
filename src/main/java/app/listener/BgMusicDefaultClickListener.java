/*
 * Click handler that passes three empty strings to the music activity's returnResult, whatever
 * view was clicked.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.BgMusicActivity;

public final class BgMusicDefaultClickListener implements View.OnClickListener {
    public final BgMusicActivity activity;

    public BgMusicDefaultClickListener(BgMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.returnResult("", "", "");
    }
}
