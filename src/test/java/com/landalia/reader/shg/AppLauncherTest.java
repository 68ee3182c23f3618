/*
 * Drives the whole app through one AppLauncher, which takes text commands (deny, allow, click,
 * tap, press, swipe, type) and exposes the activity stack, the windows on screen and any pending
 * permission request. Each test starts one activity, then alternates phone.run commands with step,
 * which polls through waitFor and advances the phone before every check. The phone field is the
 * only state the steps share inside a test, and AppTest clears the app's storage singletons before
 * each test.
 */
package com.landalia.reader.shg;

import static com.landalia.reader.shg.ui.activity.ReadActivity2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.landalia.reader.shg.ui.activity.LoginActivity;
import com.landalia.reader.shg.ui.activity.MainActivity;
import com.landalia.reader.shg.ui.activity.ReadActivity2;
import com.landalia.reader.shg.ui.activity.ReadActivity2Test;
import com.landalia.reader.shg.ui.activity.SplashActivity;
import com.landalia.reader.shg.ui.activity.TaskCenterActivity;
import com.landalia.reader.shg.ui.activity.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import bookserver.BookServer;
import unnamed.PreferenceManager;
import unnamed.TxtPage;

/**
 * The start command stands for a phone: permission answers the app may ask again after, touches
 * on the picture (dialogs drawn centred), long presses and swipes, only the views on the screen,
 * and results handed back to the activity that asked for them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncherTest extends AppTest {

    /**
     * JUnit builds a fresh test instance per test method, so each test gets its own launcher with
     * an empty stack and window list.
     */
    final AppLauncher phone = new AppLauncher();

    @Test
    public void permissionRetryDialogTapAndOnlyOnScreenViews() {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // The deny command needs a pending request, so the splash screen must have asked first.
        step(() -> phone.askedPermissions != null);
        // Denying the phone-state permission brings up the retry dialog with 确定; clicking it makes
        // the app ask again, and the next step waits for that second request before allow answers
        // it.
        phone.run("deny READ_PHONE_STATE");
        step(() -> phone.find("确定") != null);
        phone.run("click 确定");
        step(() -> phone.askedPermissions != null);
        phone.run("allow");
        // Storage is fresh, so the privacy dialog is still unanswered when the main screen
        // appears.
        step(() -> phone.current() instanceof MainActivity && phone.find("tv_agree") != null);

        // the privacy dialog is drawn centred on the picture: a tap there lands on its 同意
        View agree = phone.find("tv_agree");
        // The first window is the full-screen decor, used as the size of the whole picture.
        View decor = phone.windows().get(0);
        int[] at = new int[2];
        agree.getLocationInWindow(at);
        // The tap point is the centre of 同意 in its own window plus half the difference between the
        // screen and the dialog's root; for example, a 300 wide root on a 360 wide screen adds 30
        // to x.
        phone.run("tap " + (at[0] + agree.getWidth() / 2 + (decor.getWidth() - agree.getRootView().getWidth()) / 2)
                + " " + (at[1] + agree.getHeight() / 2 + (decor.getHeight() - agree.getRootView().getHeight()) / 2));
        // The stored flag proves the tap reached the button's listener rather than some view
        // behind the dialog.
        assertTrue(PreferenceManager.getInstance().getBoolean("privacy_policy", false));

        // on the Mine tab: 书架 is the bottom tab, and the home page's texts are off the screen
        phone.run("click 我的");
        step(() -> phone.find("tv_mine_shelf") != null);
        assertEquals(R.id.tv_tab_name, phone.find("书架").getId());
        // The home page still exists behind the Mine tab, so a null here shows that find skips
        // views that are not on screen.
        assertNull(phone.find("主编力荐"));
    }

    @Test
    public void longPressOnTheShelfSwipeAndTapInTheReader() {
        agreePrivacy();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        phone.run("click 书架");
        step(() -> phone.find("街角书店的守夜人") != null);
        ReadActivity2Test.idle(1000);
        // A long press puts the shelf into selection mode, and the selected-count view exists only
        // in that mode.
        phone.run("press 街角书店的守夜人");
        assertTrue(phone.find("tv_selected_count") != null);

        // Leaving selection mode first makes the next click open the book instead of selecting it.
        phone.run("click 取消");
        phone.run("click 街角书店的守夜人");
        step(() -> phone.current() instanceof ReadActivity2 && ReadActivity2Test.current((ReadActivity2) phone.current()) != null);
        TxtPage first = ReadActivity2Test.current((ReadActivity2) phone.current());
        // A right-to-left swipe from x 300 to x 60 at mid height turns to the next page; the step
        // compares page objects by identity.
        phone.run("swipe 300 320 60 320");
        step(() -> ReadActivity2Test.current((ReadActivity2) phone.current()) != first);
        // a tap in the middle of the page turns it on
        TxtPage second = ReadActivity2Test.current((ReadActivity2) phone.current());
        // With no density qualifier each dp is one pixel, so 180,320 is the centre of the 360 by
        // 640 screen.
        phone.run("tap 180 320");
        step(() -> ReadActivity2Test.current((ReadActivity2) phone.current()) != second);
    }

    @Test
    public void aLoginStartedForAResultHandsItBack() {
        // The same number is typed into the form and used to look up the code the server generated
        // for it.
        String number = "13800000025";
        phone.start(new Intent(RuntimeEnvironment.getApplication(), VipActivity.class));
        // A guest who tries to subscribe is sent to the login screen first.
        phone.run("click 立即开通");
        step(() -> phone.current() instanceof LoginActivity);
        phone.run("type login_et_phone " + number);
        phone.run("click 获取验证码");
        // The code exists on the server only after the request sent by 获取验证码 arrives, so the test
        // waits for it.
        step(() -> BookServer.smsCode(number) != null);
        phone.run("type login_et_code " + BookServer.smsCode(number));
        // The agreement box is ticked before 登录, as the login screen requires.
        phone.run("click login_cb_agreement");
        phone.run("click 登录");
        // signed in, the VIP screen asks for its order at once
        step(() -> phone.current() instanceof VipActivity && "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Back on the VIP screen, the shown user name is the phone number just signed in.
        assertEquals(number, ((TextView) phone.find("tv_user_name")).getText().toString());
    }

    @Test
    public void aSingleTaskActivityComesBackWithTheNewIntent() throws Exception {
        agreePrivacy();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The home page loads its ranking section asynchronously, so the link is awaited before it
        // is clicked.
        step(() -> phone.find("完整榜单 >") != null);
        phone.run("click 完整榜单 >");
        step(() -> phone.find("f_cat") != null);
        phone.run("click f_cat");
        // A stack of exactly one MainActivity shows that the screens opened above it are gone and
        // the existing instance received the new intent.
        step(() -> phone.stack.size() == 1 && phone.current() instanceof MainActivity);
        // The new intent carries the category tab, and the reused activity switches to it.
        assertEquals(MainActivity.TAB_CATEGORY, ((MainActivity) phone.current()).getCurrentItemIndex());
        // The launch mode is read from the package manager, so it reflects the manifest the app
        // runs with.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, phone.current().getPackageManager()
                .getActivityInfo(new ComponentName(phone.current(), TaskCenterActivity.class), 0).launchMode);
    }

    /** Runs the phone (started activities, permission requests) until the condition holds. */
    void step(BooleanSupplier condition) {
        // The phone advances before the condition is read in each poll, so a condition met by that
        // advance is seen in the same poll.
        waitFor(() -> {
            phone.follow();
            phone.askPermissions();
            return condition.getAsBoolean();
        });
    }
}
