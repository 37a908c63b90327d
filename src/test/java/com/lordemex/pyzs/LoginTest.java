package com.lordemex.pyzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.KeyEvent;
import android.view.View;

import app.binding.ActivityBindPhoneBinding;
import app.util.PrefsUtils;

import com.lordemex.pyzs.activity.BindPhoneActivity;
import com.lordemex.pyzs.activity.LoginActivity;
import com.lordemex.pyzs.activity.UserInfoActivity;
import com.lordemex.pyzs.activity.WebViewActivity;
import com.lordemex.pyzs.base.BaseApplication;
import com.lordemex.pyzs.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Login by one-click, phone and SMS code, and WeChat; nickname, bind phone, bind WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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
     * Polls until the latest toast has exactly this text; it is used where the toast only appears
     * after a server reply.
     */
    static void awaitToast(String text) throws InterruptedException {
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** WeChat's part: it answers the app's SendAuth request by starting WXEntryActivity. */
    static WXEntryActivity weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        return StandIn.weChatAnswers(resp, WXEntryActivity.class);
    }

    /**
     * Registers a package named com.tencent.mm with a one-byte signature, so the app treats WeChat
     * as installed. The WeChat tests call this before tapping a WeChat entry.
     */
    static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[] {new Signature(new byte[] {0x30})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void oneClickLoginOpensTheKeptTarget() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((app.base.BaseFragment<?>) main.tabs[0]).proxy.startActivity(new Intent(main, UserInfoActivity.class));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        // With the agreement box unchecked, the login button only shows the agreement toast.
        login.model.loginCode.performClick();
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        login.model.agreementCheck.setChecked(true);
        login.model.loginCode.performClick();
        StandIn.await(login::isFinishing);
        assertEquals("13800000000", PrefsUtils.getUserInfo(login).getPhone());
        assertEquals(PrefsUtils.getUserInfo(login).getUid(), PrefsUtils.getStringOrNull(login, "uid"));
        assertEquals(UserInfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneLoginWithSmsCodeAndCaptcha() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone-login button opens BindPhoneActivity.
        login.model.btnLogin.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        // A volume key press must not finish either screen.
        bind.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(bind.isFinishing());
        assertFalse(login.isFinishing());
        ActivityBindPhoneBinding views = bind.model;
        // titleText is the send-code button and passwordInput holds the phone number, so an empty
        // number only gives the phone-number toast.
        views.titleText.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        views.passwordInput.setText("13900001111");
        views.titleText.performClick();
        awaitToast("短信已发送，请注意查收");
        // Issued codes are keyed by a type number and the phone; this login flow uses 1, while the
        // bind flow below uses 2.
        String code = server.smsCodes.get("1:13900001111");
        assertNotNull(code);
        // After sending, the button counts down and its text ends in " s".
        assertTrue(views.titleText.getText().toString().endsWith(" s"));
        // a second request asks for the image captcha first
        views.titleText.performClick();
        // The server's demand flips needImageCode, shows the captcha group and saves the captcha
        // image to captchaPath.
        StandIn.await(() -> bind.needImageCode);
        assertEquals(View.VISIBLE, views.passwordGroup.getVisibility());
        assertTrue(new File(bind.captchaPath).length() > 0);
        // Enters a code that always differs from the issued one, 111111 if the issued code is
        // 000000 and 000000 otherwise, so the server rejects it.
        views.codeInput.setText("000000".equals(code) ? "111111" : "000000");
        views.agreementCheck.setChecked(true);
        views.loginButton.performClick();
        awaitToast("请求失败，请稍后重试");
        views.codeInput.setText(code);
        views.loginButton.performClick();
        // A correct code finishes the bind screen and also finishes the login screen behind it.
        StandIn.await(bind::isFinishing);
        assertEquals("13900001111", PrefsUtils.getUserInfo(bind).getPhone());
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatLoginThenBindPhone() throws Exception {
        installWeChat();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.model.agreementCheck.setChecked(true);
        // The etAgree view starts WeChat login and records login_or_bind_wx as login; the
        // user-info screen records bind instead.
        login.model.etAgree.performClick();
        assertEquals("login", PrefsUtils.getStringOrNull(login, "login_or_bind_wx"));
        WXEntryActivity entry = weChatAnswers("wxcode-openid42");
        StandIn.await(entry::isFinishing);
        assertEquals("openid42", PrefsUtils.getUserInfo(entry).getWechatopenid());
        assertTrue(login.isFinishing());

        // req_type bind with is_hide_skip opens the binding form for the WeChat user now signed
        // in.
        Intent intent = new Intent().putExtra("req_type", "bind").putExtra("is_hide_skip", true);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        bind.model.passwordInput.setText("13700002222");
        bind.model.titleText.performClick();
        awaitToast("短信已发送，请注意查收");
        bind.model.codeInput.setText(server.smsCodes.get("2:13700002222"));
        bind.model.agreementCheck.setChecked(true);
        bind.model.loginButton.performClick();
        StandIn.await(bind::isFinishing);
        assertEquals("13700002222", PrefsUtils.getUserInfo(bind).getPhone());
        // The server user for the stored uid still holds openid42 after the phone is bound, so the
        // phone is added to the WeChat account.
        assertEquals("openid42", server.users.get(PrefsUtils.getStringOrNull(bind, "uid")).get("userinfo").get("wechatopenid"));
    }

    @Test
    public void nicknameChangeAndWeChatBind() throws Exception {
        // Seeding the server with a known code lets bindPhone be called directly, without the send
        // step.
        server.smsCodes.put("1:13600003333", "123456");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, new Intent().putExtra("req_type", "login")).setup().get();
        bind.bindPhone("0", "13600003333", "123456");
        StandIn.await(bind::isFinishing);
        String uid = PrefsUtils.getStringOrNull(bind, "uid");

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // hintText shows the bound phone and resultText the WeChat binding state.
        assertEquals("13600003333", info.model.hintText.getText().toString());
        assertEquals("未绑定", info.model.resultText.getText().toString());
        // Saving an unchanged name or an empty one only shows a toast and sends nothing.
        info.model.titleBar.rightText.performClick();
        assertEquals("您未修改用户名", ShadowToast.getTextOfLatestToast());
        info.model.keywordInput.setText("");
        info.model.titleBar.rightText.performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        info.model.keywordInput.setText("配音达人");
        // A new name is saved both in local user info and on the server.
        info.model.titleBar.rightText.performClick();
        awaitToast("修改成功");
        assertEquals("配音达人", PrefsUtils.getUserInfo(info).getNickname());
        assertEquals("配音达人", server.users.get(uid).get("userinfo").get("nickname"));

        installWeChat();
        // Tapping the WeChat state records the bind flow, so the later WeChat answer attaches
        // openid77 to the same uid.
        info.model.resultText.performClick();
        assertEquals("bind", PrefsUtils.getStringOrNull(info, "login_or_bind_wx"));
        WXEntryActivity entry = weChatAnswers("wxcode-openid77");
        StandIn.await(entry::isFinishing);
        assertEquals("openid77", server.users.get(uid).get("userinfo").get("wechatopenid"));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The privacy link starts WebViewActivity with a titleText extra, which the page shows as
        // its title bar text.
        login.model.privacy.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals("隐私政策", intent.getStringExtra("titleText"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("隐私政策", web.model.titleBar.titleText.getText().toString());
        assertFalse(web.isFinishing());
    }
}
