/*
 * Reacts to a MediaPlayer finishing preparation. Playback starts only when the service's stopped
 * flag is set and a player exists, and the notification is refreshed on both branches.
 */
package app.media;

import android.media.MediaPlayer;

import com.lordemex.pyzs.service.MediaService;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaService.MediaBinder owner;

    public PreparedListener(MediaService.MediaBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (owner.service.stopped) {
            if (owner.service.mediaPlayer != null) {
                owner.service.stopped = false;
                owner.service.mediaPlayer.start();
            }
            owner.service.updateNotification();
        } else {
            owner.service.updateNotification();
        }
    }
}
