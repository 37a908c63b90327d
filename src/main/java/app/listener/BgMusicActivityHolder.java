package app.listener;

import com.lordemex.pyzs.activity.BgMusicActivity;

/**
 * Holds the BgMusicActivity reference for c.b.a.b.a_2 callbacks.
 */
public class BgMusicActivityHolder implements c.b.a.b.a_2 {
    public final BgMusicActivity activity;

    public BgMusicActivityHolder(BgMusicActivity bgMusicActivity) {
        this.activity = bgMusicActivity;
    }
}
