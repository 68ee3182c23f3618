/*
 * Runs the VIP screen under Robolectric against the test book server. The shared static sign-in
 * helper logs in with the server's SMS code and stores the token and user where the app reads
 * them. The test taps open-VIP twice: first with no scripted Alipay answer, which fails, and then
 * with a scripted answer. Even after that, VIP only appears once the server marks the order paid
 * and the presenter is asked for the result again. The after-hook clears the scripted answer so
 * later tests start unpaid.
 */
package com.landalia.reader.shg.ui.activity;

import static com.landalia.reader.shg.ui.activity.ReadActivity2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.model.bean.ActorBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.pay.ali.PayResultRetry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import bookserver.BookServer;
import unnamed.AdFreeManager;
import unnamed.AppCache;
import unnamed.PreferenceManager;
import unnamed.UserSession;

/**
 * Buying VIP makes an order and pays through Alipay; unpaid leaves VIP as it was, a paid
 * order the server confirms extends VIP and ad-free time.
 */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest extends AppTest {
    private static final String PHONE = "13800000024";

    @Before
    public void signIn() {
        signInOnServer(PHONE);
    }

    /** Signs a user in through the server's SMS login and keeps the token and user as the app does. */
    public static void signInOnServer(String phone) {
        // Dropping the cached instance keeps this sign-in from writing through a PreferenceManager
        // left over from an earlier test.
        PreferenceManager.instance = null;
        // Asks the server to issue a code for this phone; smsCode on the next call reads that code
        // back so the login can use it.
        RemoteRepository.getInstance().getLoginAuthCode(phone).blockingGet();
        String token = RemoteRepository.getInstance().userLogin(phone, BookServer.smsCode(phone))
                .blockingGet().getData().getToken();
        // The token goes both into AppCache and into the token_info preference.
        AppCache.token.put("token", token);
        PreferenceManager.getInstance().putString("token_info", token);
        ActorBean user = new ActorBean();
        user.phone = phone;
        // The saved user carries only the phone number.
        UserSession.saveUserInfo(user);
    }

    @After
    public void unpaidAgain() {
        // Clearing the answer makes payment fail again for any test that runs next.
        PayTask.setAnswerForTests(null);
    }

    @Test
    public void anUnpaidOrderLeavesVipAndAPaidOneExtendsIt() {
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals("未开通会员", a.mTvVipStatus.getText().toString());

        a.mTvOpenVip.performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment still leaves the order that was created for it.
        assertTrue(a.orderId.startsWith("P"));
        assertEquals("未开通会员", a.mTvVipStatus.getText().toString());
        assertTrue(AdFreeManager.shouldShowAd());

        // From here the Alipay stub returns this resultStatus map to the pay call.
        PayTask.setAnswerForTests(Collections.singletonMap("resultStatus", "9000"));
        // Kept so the wait below can tell that the second tap created a new order.
        String unpaidOrder = a.orderId;
        a.mTvOpenVip.performClick();
        // The first sync comes before the pay server has the money; the next one confirms it.
        waitFor(() -> {
            PayResultRetry retry = PreferenceManager.getInstance().getObject("shared_wait_open_vip", PayResultRetry.class);
            // Done once the stored retry record names the new order and its waiting flag has been
            // cleared.
            return retry != null && !unpaidOrder.equals(a.orderId) && a.orderId.equals(retry.getOrderId()) && !retry.isWaitOpenVip();
        });
        // The app has reported success, but the server has not been told of any payment, so VIP is
        // still off.
        assertEquals("未开通会员", a.mTvVipStatus.getText().toString());
        BookServer.markPaid(a.orderId);
        // Asks for the result again now that the server holds the order as paid.
        a.mPresenter.getPayResult(a.userId, a.orderId);
        waitFor(() -> "已开通会员".equals(a.mTvVipStatus.getText().toString()));
        assertFalse(AdFreeManager.shouldShowAd());
        // The L suffix keeps this sum in long arithmetic: 29 * 86,400,000 = 2,505,600,000 ms,
        // which is more than an int can hold (2,147,483,647).
        assertTrue(PreferenceManager.getInstance().getLong("shared_vip_expiration_time", 0)
                > System.currentTimeMillis() + 29 * 24 * 60 * 60 * 1000L);
    }
}
