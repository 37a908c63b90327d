package com.lordemex.pyzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.audio.ui.UserCenterFragment;
import app.db.manager.DbManager;
import app.util.FileUtils;
import app.util.PrefsUtils;

import com.lordemex.pyzs.activity.AboutActivity;
import com.lordemex.pyzs.activity.LoginActivity;
import com.lordemex.pyzs.activity.OpenVipActivity;
import com.lordemex.pyzs.activity.ServiceSmartActivity;
import com.lordemex.pyzs.activity.UpdateActivity;
import com.lordemex.pyzs.activity.UserInfoActivity;
import com.lordemex.pyzs.activity.VersionActivity;
import com.lordemex.pyzs.greendao.entity.SpeakerParamEntity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** The Me tab, the local database, About, Version and Update. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Set by openMeTab and read afterwards for the screens the tab starts.
     */
    MainActivity main;

    UserCenterFragment openMeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.model.bottomNavigation.setSelectedItemId(R.id.tab_me);
        return (UserCenterFragment) main.tabs[2];
    }

    void logIn(String phone) throws Exception {
        StandIn.logIn(server, phone);
    }

    /**
     * Logout and cache clearing only take effect after this confirm.
     */
    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    @Test
    public void loggedOutThenLoggedInThenLoggedOut() throws Exception {
        UserCenterFragment me = openMeTab();
        assertEquals("点击登录", me.presenter.mUserCenterTvLogin.getText().toString());
        assertEquals(View.VISIBLE, me.presenter.mUserCenterTvLogin.getVisibility());
        // While logged out, the login text is shown and starts LoginActivity.
        me.presenter.mUserCenterTvLogin.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        logIn("13500004444");
        String uid = PrefsUtils.getStringOrNull(main, "uid");
        // Renames the user on the server after login; calling onResume makes the tab fetch the
        // user again, and the await waits for the server's name to appear.
        server.users.get(uid).get("userinfo").put("nickname", "服务器上的名字");
        me.onResume();
        StandIn.await(() -> "服务器上的名字".equals(me.presenter.mUserCenterTvUsername.getText().toString()));
        assertEquals("我的ID : " + uid, me.presenter.mUserCenterTvUserId.getText().toString());
        // A user without VIP gets the join-VIP tip, and the login text is hidden.
        assertEquals("开通配音会员尊享无限免费试听导出", me.presenter.mUserCenterTvVipTip.getText().toString());
        assertEquals(View.GONE, me.presenter.mUserCenterTvLogin.getVisibility());

        // The refresh entry logs out after confirmation and returns the tab to its logged-out
        // views.
        me.presenter.mUserCenterLoginRefresh.performClick();
        confirmDialog();
        assertFalse(PrefsUtils.isLoggedIn(main));
        assertEquals(View.VISIBLE, me.presenter.mUserCenterTvLogin.getVisibility());
        assertEquals(View.GONE, me.presenter.mUserCenterTvUsername.getVisibility());
    }

    @Test
    public void expiredLoginClearsItAndOpensLogin() throws Exception {
        // Stores a login that the server does not accept. Opening the tab makes the app show the
        // timeout toast, clear the login and start LoginActivity.
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "uid", "99999");
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "user_info", "{\"uid\":\"99999\",\"nickname\":\"旧用户\"}");
        openMeTab();
        StandIn.await(() -> "登录超时, 请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PrefsUtils.isLoggedIn(main));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesFoldersAndTable() throws Exception {
        UserCenterFragment me = openMeTab();
        // Makes a cache file and a saved speaker-settings row; clearing the cache must remove
        // both.
        File cached = new File(main.getCacheDir(), "old.tmp");
        cached.createNewFile();
        DbManager.getInstance().daoSession.speakerParamEntityDao.insert(new SpeakerParamEntity(null, "101", 0, 50, 50, 1.0, "0", "0", "", ""));
        me.presenter.mUserCenterCache.performClick();
        confirmDialog();
        assertEquals("缓存已全部清除", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertEquals(0, DbManager.getInstance().daoSession.speakerParamEntityDao.count());
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        UserCenterFragment me = openMeTab();
        me.presenter.mUserCenterAbout.performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The About screen shows the app version, V1.0.0, in its titleText.
        assertEquals("版本号V1.0.0", aboutActivity.model.titleText.getText().toString());
        me.presenter.mUserCenterGzh.performClick();
        assertEquals(ServiceSmartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        me.presenter.mUserCenterOpenVip.performClick();
        assertEquals(OpenVipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The avatar opens LoginActivity while logged out and UserInfoActivity once logged in.
        me.presenter.mUserCenterAvatar.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        logIn("13500005555");
        me.presenter.mUserCenterAvatar.performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionShowsTheUpdateAndUpdateDownloadsIt() throws Exception {
        java.util.List<String> asked = new java.util.ArrayList<>();
        ApiServer.Endpoint check = server.endpoints.get("/v2base/busupgrade/getbusupgradeinfo");
        // The wrapper records the ver parameter and still returns the original endpoint's answer.
        server.endpoints.put("/v2base/busupgrade/getbusupgradeinfo", request -> {
            asked.add(request.get("ver"));
            return check.answer(request);
        });
        UserCenterFragment me = openMeTab();
        // With the latest version equal to the installed 1.0.0, no update is offered and priceText
        // stays hidden.
        server.latestVersion = "1.0.0";
        me.presenter.mUserCenterVersion.performClick();
        VersionActivity current = Robolectric.buildActivity(VersionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.await(() -> current.versionInfo != null);
        assertEquals(View.GONE, current.model.priceText.getVisibility());

        // A newer latest version makes priceText visible.
        server.latestVersion = "1.0.10";
        me.presenter.mUserCenterVersion.performClick();
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.await(() -> version.versionInfo != null);
        assertEquals(View.VISIBLE, version.model.priceText.getVisibility());
        // Both checks report the installed 1.0.0, whatever the server offers.
        assertEquals(java.util.Arrays.asList("1.0.0", "1.0.0"), asked);
        // dateText starts UpdateActivity with the APK url from the server.
        version.model.dateText.performClick();
        Intent intent = shadowOf(version).getNextStartedActivity();
        assertEquals(server.url() + "/files/apk/update.apk", intent.getStringExtra("url"));
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        // The action button downloads the APK into FileUtils.apkDir as zw_pyzs.apk, then starts a
        // view intent with the package-archive MIME type to install it.
        update.model.actionButton.performClick();
        StandIn.await(() -> shadowOf(update).peekNextStartedActivity() != null);
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(FileUtils.apkDir, "zw_pyzs.apk").length() > 0);
    }
}
