/*
 * Exercises OpenVipActivity's plan choice and payments against the local ApiServer, whose orders
 * map each test reads. Alipay outcomes are set with PayTask.answer before the pay click. WeChat
 * Pay outcomes are delivered by StandIn.weChatAnswers, which launches WXPayEntryActivity with a
 * response. The order helper waits until the server's record shows the status the app reports for
 * its current order, so the checks see the app's report and not just a newly created order.
 */
package com.lordemex.pyzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.util.PrefsUtils;

import com.alipay.sdk.app.PayTask;
import com.lordemex.pyzs.activity.LoginActivity;
import com.lordemex.pyzs.activity.OpenVipActivity;
import com.lordemex.pyzs.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** The VIP centre: plans, paying by Alipay and WeChat Pay, the order check and an expired login. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.bootUp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The order the app made, once it has been told how its payment went. */
    Map<String, String> order(OpenVipActivity vip, String status) throws Exception {
        // Polls until the app holds an order id and the server's record for that id has the
        // expected status.
        StandIn.await(() -> vip.orderId != null && status.equals(server.orders.get(vip.orderId).get("status")));
        return server.orders.get(vip.orderId);
    }

    @Test
    public void alipayCancelAndFailureAreReported() throws Exception {
        StandIn.logIn(server, "13300001111");
        OpenVipActivity vip = StandIn.openVip();
        // Three VIP plans and two super VIP plans are loaded; the default choice shows 58 in the
        // button text, and picking row 1 of the service list changes it to 68.
        assertEquals(3, vip.vipAdapter.getData().size());
        assertEquals(2, vip.superAdapter.getData().size());
        assertEquals("总价¥58    立即开通", vip.mBinding.nameText.getText().toString());
        ServiceTest.row(vip.mBinding.serviceList, 1).performClick();
        assertEquals("总价¥68    立即开通", vip.mBinding.nameText.getText().toString());
        // headerLayout chooses Alipay, which selects avatarImage.
        vip.mBinding.headerLayout.performClick();
        assertTrue(vip.mBinding.avatarImage.isSelected());
        vip.mBinding.nameText.performClick();
        // This first payment is reported as cancelled, and the order is stored with status 20,
        // viptype 2 and time 90.
        Map<String, String> order = order(vip, "20");
        assertEquals("2", order.get("viptype"));
        assertEquals("90", order.get("time"));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

        // With answer 4000 the payment fails. orderId is cleared first so that the order helper
        // waits for the new order and not the old one.
        PayTask.answer("4000");
        vip.orderId = null;
        // Row 1 of orderList picks a super VIP plan, which is recorded as sviptype 3, and
        // afterwards the user is still not a valid super VIP.
        ServiceTest.row(vip.mBinding.orderList, 1).performClick();
        vip.mBinding.nameText.performClick();
        order = order(vip, "2");
        assertEquals("3", order.get("sviptype"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("0", PrefsUtils.getUserRich(vip).getIsvalidsvip());
    }

    @Test
    public void alipaySuccessWithoutTheServersWordIsNotPaid() throws Exception {
        StandIn.logIn(server, "13300002222");
        OpenVipActivity vip = StandIn.openVip();
        vip.mBinding.headerLayout.performClick();
        // Even with answer 9000, the order stays at status 0 when the server has no payment for
        // it, and the app shows its still-processing toast.
        PayTask.answer("9000");
        vip.mBinding.nameText.performClick();
        StandIn.await(() -> "正在处理中,请稍后进入查看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.orders.get(vip.orderId).get("status"));
    }

    @Test
    public void weChatPayPaidMakesTheUserVip() throws Exception {
        // superVip pays by WeChat and marks the order paid on the server, so the WeChat choice,
        // settingsImage, is selected and the success toast was shown.
        OpenVipActivity vip = StandIn.superVip(server, "13300003333");
        assertTrue(vip.mBinding.settingsImage.isSelected());
        assertTrue(ShadowToast.showedToast("支付成功"));
        // The first ten characters of the stored sviptime must appear in the user centre's
        // validity line, and the VIP button there offers renewal.
        String end = PrefsUtils.getUserRich(vip).getSviptime().substring(0, 10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.model.bottomNavigation.setSelectedItemId(R.id.tab_me);
        app.audio.ui.UserCenterFragment me = (app.audio.ui.UserCenterFragment) main.tabs[2];
        StandIn.await(() -> ("超级会员有效期至" + end).equals(me.presenter.mUserCenterTvVipTip.getText().toString()));
        assertEquals("立即续费", me.presenter.mUserCenterOpenVip.getText().toString());
    }

    @Test
    public void weChatPaySendFailureIsReported() throws Exception {
        StandIn.logIn(server, "13300005555");
        OpenVipActivity vip = StandIn.openVip();
        vip.mBinding.contentLayout.performClick();
        vip.mBinding.nameText.performClick();
        StandIn.await(() -> vip.orderId != null);
        PayResp resp = new PayResp();
        // A send failure from WeChat finishes the entry activity, moves the order to status 2 and
        // shows the failure toast.
        resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        WXPayEntryActivity entry = StandIn.weChatAnswers(resp, WXPayEntryActivity.class);
        assertTrue(entry.isFinishing());
        order(vip, "2");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderForAPlanNotSoldIsRefused() throws Exception {
        StandIn.logIn(server, "13300004444");
        OpenVipActivity vip = StandIn.openVip();
        // A superTime of 7 matches no plan on sale, so the server refuses it, no order is stored,
        // and the app tells the user to try again later.
        vip.superTime = "7";
        vip.mBinding.nameText.performClick();
        StandIn.await(() -> "支付失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.orders.isEmpty());
    }

    @Test
    public void expiredLoginGoesToLogin() throws Exception {
        // A stored uid with no matching session makes the centre's load fail with the
        // login-timeout toast and start LoginActivity.
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "uid", "88888");
        OpenVipActivity vip = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        StandIn.await(() -> "登录超时, 请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }
}
