/*
 * Checks the API protocol and the splash screen's boot-up against a fresh server from
 * StandIn.start() for each test, which is stopped afterwards. setUp also stores "first_launch" as
 * false. One test sends a request and decrypts the reply. Another waits for splash to store its
 * config, speakers and device id and then start MainActivity. The last makes requests
 * undecryptable and expects the error text as a toast.
 */
package com.lordemex.pyzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.config.AppConfig;
import app.net.RetrofitProvider;
import app.network.crypto.ResponseDecryptor;
import app.util.PrefsUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.activity.SplashActivity;
import com.lordemex.pyzs.bean.SpeakerBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** The API protocol both ways, and splash's boot-up against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, so the devices it records start empty.
        server = StandIn.start();
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "first_launch", false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void roundTripThroughInterceptorAndDecryptor() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("getdid", "1");
        // The stored "bimei" value is what the server records the device under, as the last
        // assertion checks.
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "bimei", "0123456789abcdef");
        // blockingFirst waits for the reply on this thread, and ResponseDecryptor turns the
        // encrypted body into JSON.
        String json = ResponseDecryptor.decryptResponse(RetrofitProvider.getApiService().updateDeviceInfo(params).blockingFirst());
        Map<String, Object> reply = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
        assertEquals("0", reply.get("rc"));
        assertEquals("D100000", ((Map) reply.get("model")).get("did"));
        assertEquals("D100000", server.devices.get("0123456789abcdef"));
    }

    @Test
    public void splashBootsUpAgainstTheServer() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // StandIn.await polls until splash has stored all three values from its network calls.
        StandIn.await(() -> PrefsUtils.getStringOrNull(splash, "app_config") != null
                && PrefsUtils.getStringOrNull(splash, "make_speakers") != null
                && PrefsUtils.getStringOrNull(splash, "did") != null);
        assertTrue(PrefsUtils.getStringOrNull(splash, "app_config").contains("wx_standin_app"));
        assertEquals("wx_standin_app", AppConfig.appId);
        assertEquals("ww_standin", PrefsUtils.getStringOrNull(splash, "zr_qy_id"));
        assertEquals("0", PrefsUtils.getStringOrNull(splash, "app_active"));
        List<SpeakerBean> speakers = new Gson().fromJson(PrefsUtils.getStringOrNull(splash, "make_speakers"), new TypeToken<List<SpeakerBean>>() { }.getType());
        // The stored speaker list keeps the order it was given, with only the first speaker,
        // "101", selected.
        assertEquals(4, speakers.size());
        assertEquals("101", speakers.get(0).getZbid());
        assertTrue(speakers.get(0).isSelect());
        assertFalse(speakers.get(1).isSelect());
        // Because the server is fresh, it holds a single device, and its id must match the "did"
        // that splash saved.
        assertEquals(server.devices.values().iterator().next(), PrefsUtils.getStringOrNull(splash, "did"));
        // Advancing the looper two seconds lets splash's delayed start of MainActivity run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorShowsItsMessage() throws Exception {
        ApiServer other = new ApiServer();
        other.stop();
        // The key of a second, already stopped server is used, so requests are encrypted for a key
        // that the running server does not hold.
        AppConfig.rsaPublicKey = other.publicKey();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The test passes once the server's decryption error message reaches the user as a toast.
        StandIn.await(() -> "请求无法解密".equals(ShadowToast.getTextOfLatestToast()));
    }
}
