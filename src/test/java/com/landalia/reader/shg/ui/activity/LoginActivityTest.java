/*
 * Covers the login screen's three paths against the in-process book server. An SMS sign-in
 * requests a code, is refused with a code that cannot match, then succeeds with the real one and
 * returns RESULT_OK to the caller. A phone number that is too short is rejected before any request
 * reaches the server. A sign-in through the share library's user logs in under that user's
 * nickname and opens TaskCenterActivity. requestCode and signIn are shared with other tests that
 * need a signed-in user.
 */
package com.landalia.reader.shg.ui.activity;

import static com.landalia.reader.shg.ui.activity.ReadActivity2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.landalia.reader.shg.AppTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bookserver.BookServer;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.model.UserInfo;
import unnamed.UserSession;

/**
 * A caller that needs a user opens the login screen; the SMS code the server sends signs the
 * phone in, a wrong one is refused with the server's word, and WeChat signs in by its openid.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    @After
    public void noWechatUser() {
        // The test user is static on JShareInterface, so it is cleared to keep it out of later
        // tests.
        JShareInterface.setUserForTests(null);
    }

    @Test
    public void signsInWithTheSmsCodeAndRefusesAWrongOne() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.startActivityForResult(caller);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        String code = requestCode(a, "13800000015");
        // Once a code has been sent, the request button stays disabled.
        assertFalse(a.mTextCode.isEnabled());

        a.mCheckBox.setChecked(true);
        // The wrong code is chosen to differ from the real one: 111111 if the server sent 000000,
        // otherwise 000000.
        a.mEditCode.setText("000000".equals(code) ? "111111" : "000000");
        a.mBtLogin.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // The refused attempt leaves the screen open and stores no session.
        assertFalse(UserSession.isLoggedIn());

        a.mEditCode.setText(code);
        a.mBtLogin.performClick();
        waitFor(a::isFinishing);
        // The screen was started for a result, so success is reported back to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(UserSession.isLoggedIn());
        assertEquals("13800000015", UserSession.loadUserInfo().getPhone());
    }

    @Test
    public void refusesABadPhoneBeforeAskingTheServer() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Seven digits are refused on the device, before any request is sent.
        a.mEditPhone.setText("1380000");
        a.mTextCode.performClick();
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(a.mTextCode.isEnabled());
        // The server holds no code for that number, so no request was made.
        assertNull(BookServer.smsCode("1380000"));
    }

    @Test
    public void signsInWithWechat() {
        // A fake user with an openid and a nickname stands in for the signed-in account.
        JShareInterface.setUserForTests(new UserInfo("wx-openid-15", "微信书友", null, 1));
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.mTvWeixinLogin.performClick();
        waitFor(a::isFinishing);
        assertTrue(UserSession.isLoggedIn());
        assertEquals("微信书友", UserSession.loadUserInfo().getNickName());
        // After this sign-in the screen opens the task center.
        assertEquals(TaskCenterActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Asks the code for the phone on the login screen and gives the code the server sent. */
    public static String requestCode(LoginActivity a, String phone) {
        a.mEditPhone.setText(phone);
        a.mTextCode.performClick();
        // The code is read from the server only after the sent toast shows that the request
        // completed.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return BookServer.smsCode(phone);
    }

    /** Signs the phone in on the login screen as a user would. */
    public static void signIn(LoginActivity a, String phone) {
        String code = requestCode(a, phone);
        // The agreement box must be ticked before login.
        a.mCheckBox.setChecked(true);
        a.mEditCode.setText(code);
        a.mBtLogin.performClick();
        // The login screen finishes once sign-in succeeds, so callers can rely on a session
        // afterwards.
        waitFor(a::isFinishing);
    }
}
