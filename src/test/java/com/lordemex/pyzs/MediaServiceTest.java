/*
 * Drives MediaService directly through onStartCommand with the intent actions its notification
 * sends, against the local ApiServer that serves the track and its cover. setUp makes any
 * ShadowMediaPlayer source report a 3000 ms track with no prepare delay, and tearDown stops the
 * server. The test fills the binder's track fields, then checks that START plays and toggles
 * pause, STOP halts playback, a later START plays again, and DESTROY stops the service.
 */
package com.lordemex.pyzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lordemex.pyzs.service.MediaService;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.ApiServer;

/** The media notification player, started the way its notification actions start it. */
@RunWith(RobolectricTestRunner.class)
public class MediaServiceTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static Intent action(MediaService service, String name) {
        // The action is the package name plus the given suffix, so "STOP" becomes
        // com.lordemex.pyzs.STOP, and the intent names MediaService explicitly.
        return new Intent(service, MediaService.class).setAction("com.lordemex.pyzs." + name);
    }

    @Test
    public void playPauseStopAndDestroy() throws Exception {
        ServiceController<MediaService> controller = Robolectric.buildService(MediaService.class).create();
        MediaService service = controller.get();
        // The binder's public fields carry the track, its title, artist and cover, and are filled
        // in before the first START.
        MediaService.MediaBinder binder = (MediaService.MediaBinder) service.onBind(new Intent());
        binder.url = server.url() + "/files/music/m1.mp3";
        binder.title = "晨光";
        binder.artist = "晓晓";
        binder.coverUrl = server.url() + "/files/cover/m1.png";

        service.onStartCommand(action(service, "START"), 0, 1);
        // Playback and the cover download run asynchronously, so the wait ends only once the
        // player plays and the service's disposable exists and has been disposed.
        StandIn.await(() -> service.mediaPlayer.isPlaying() && service.disposable != null && service.disposable.isDisposed());
        Notification notification = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertNotNull(notification);
        assertEquals(notification, shadowOf(service).getLastForegroundNotification());
        assertTrue(new File(server.files, "cover/m1.png").exists());

        // While the track plays, a second START pauses it and a third resumes it, and both take
        // effect without any looper time.
        service.onStartCommand(action(service, "START"), 0, 2);
        assertFalse(service.mediaPlayer.isPlaying());
        service.onStartCommand(action(service, "START"), 0, 3);
        assertTrue(service.mediaPlayer.isPlaying());

        service.onStartCommand(action(service, "STOP"), 0, 4);
        assertFalse(service.mediaPlayer.isPlaying());
        assertTrue(service.stopped);
        // Unlike the toggles above, this START after STOP is awaited rather than asserted at once.
        service.onStartCommand(action(service, "START"), 0, 5);
        StandIn.await(() -> service.mediaPlayer.isPlaying());

        service.onStartCommand(action(service, "DESTROY"), 0, 6);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
