/*
 * Asks the owning service to update its notification when a MediaPlayer reaches the end of its
 * source, reaching the service through the binder passed in.
 */
package app.media;

import android.media.MediaPlayer;

import com.lordemex.pyzs.service.MediaService;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaService.MediaBinder owner;

    public CompletionListener(MediaService.MediaBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        owner.service.updateNotification();
    }
}
