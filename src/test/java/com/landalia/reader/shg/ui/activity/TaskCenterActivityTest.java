/*
 * Tests the task center both signed out and signed in. signedInTaskCenter signs a new phone number
 * in, builds TaskCenterActivity from the intent the login screen started, and waits for 150 gold.
 * It then taps 签到 and waits for 160 gold. Four of the tests start from there to check the sign-in
 * dialog and the server's refusal of a second sign-in, the gold ledger, the exchange and the
 * withdraw screen. Two static fields are shared across tests: phones makes each sign-in a new
 * user, and center holds the current controller, which each test sets before the @After hook
 * destroys it.
 */
package com.landalia.reader.shg.ui.activity;

import static com.landalia.reader.shg.ui.activity.ReadActivity2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.FlowAccountBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.ui.dialog.SignInSuccessDialog;
import com.landalia.reader.shg.ui.fragment.GoodsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import unnamed.AdFreeManager;
import unnamed.DateUtils;

/**
 * Signed out, the task center lists its missions and sends 签到 and 去完成 to the login
 * screen; a new user lands in the task center with the newcomer mission's gold, signs in for today
 * once, and from the gold header sees the ledger, exchanges gold for ad-free time and finds the
 * withdraw page.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest extends AppTest {
    /**
     * This counter is incremented before use and formatted to four digits, so the first user is
     * 13900000001, the second 13900000002, and so on; it keeps rising across every test in the
     * run.
     */
    public static int phones;
    /** Each test's task center, destroyed after it so that no earlier one signs in too. */
    public static ActivityController<TaskCenterActivity> center;

    @After
    public void closeTaskCenter() {
        center.pause().stop().destroy();
    }

    @Test
    public void signsInOnceAndAFinishedMissionCreditsGold() {
        TaskCenterActivity a = signedInTaskCenter();
        // The sign-in that signedInTaskCenter performed is what opened this dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignInSuccessDialog);
        // Once today's sign-in is done, the same button offers the double-gold video instead of
        // 签到.
        assertEquals("观看视频，领取双倍金币", text(a, R.id.tv_sign_in));
        // The server refuses a second sign-in for the same day.
        assertEquals("已经签到过了", RemoteRepository.getInstance()
                .checkin(DateUtils.formatDate(System.currentTimeMillis()), 0, "").blockingGet().getMessage());
    }

    @Test
    public void goldDetailListsTheCredits() {
        GoldDetailActivity d = open(signedInTaskCenter(), R.id.tv_gold_detail, GoldDetailActivity.class);
        // Exactly three entries are expected: the new user's 100, the newcomer mission's 50 and
        // today's 10. Entry 0 is the latest, the sign-in, with a running total of 160, and entry 1
        // is the mission's delta of 50.
        waitFor(() -> d.mAdapter.getSize() == 3);
        FlowAccountBean.DataBean line = d.mAdapter.getItem(0);
        assertEquals("签到", line.getRemarks());
        assertEquals(160, line.getTotal());
        assertEquals(50, d.mAdapter.getItem(1).getDelta());
    }

    @Test
    public void exchangeSpendsGoldForAdFreeTimeAndTooLittleGoldStopsIt() {
        GoldExchangeActivity e = open(signedInTaskCenter(), R.id.tv_gold_exchange, GoldExchangeActivity.class);
        // This waits for the one fragment and its view, because the goods list inside it does not
        // exist until the fragment has been given a view.
        waitFor(() -> e.mFragments.size() == 1 && e.mFragments.get(0).getView() != null);
        GoodsFragment goods = (GoodsFragment) e.mFragments.get(0);
        RecyclerView list = goods.mRecyclerView;
        waitFor(() -> list.getChildCount() == 3);
        // The second of the three goods costs more than the 160 gold held, so the confirm button
        // turns into a disabled notice.
        list.getChildAt(1).performClick();
        assertEquals("金币不足，无法兑换", goods.mTvConfirm.getText().toString());
        assertFalse(goods.mTvConfirm.isClickable());

        // The first item is affordable, and the 100 coins the server reports afterwards mean it
        // cost 160 − 100 = 60.
        list.getChildAt(0).performClick();
        goods.mTvConfirm.performClick();
        waitFor(e::isFinishing);
        assertEquals(OpenResultActivity.class.getName(),
                shadowOf(e).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AdFreeManager.shouldShowAd());
        assertEquals(100, (int) RemoteRepository.getInstance().getProfileMine().blockingGet().getCoins());
    }

    @Test
    public void withdrawShowsItsPlaceholder() {
        GoldWithdrawActivity w = open(signedInTaskCenter(), R.id.tv_gold_withdraw, GoldWithdrawActivity.class);
        assertEquals("提现（功能开发中）", w.mTvTitle.getText().toString());
    }

    @Test
    public void signedOutListsTheMissionsAndTheirButtonsAskForLogin() {
        center = Robolectric.buildActivity(TaskCenterActivity.class);
        TaskCenterActivity a = center.setup().get();
        // Signed out, the gold label settles on "0" once the task list has loaded.
        waitFor(() -> "0".equals(text(a, R.id.tv_my_gold)));
        assertEquals("签到", text(a, R.id.tv_sign_in));
        a.findViewById(R.id.tv_sign_in).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Scrolling 400 px brings the mission rows into view, so that findViewsWithText can find a
        // 去完成 button among the attached views.
        a.mRecyclerView.scrollBy(0, 400);
        ArrayList<View> todo = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(todo, "去完成", View.FIND_VIEWS_WITH_TEXT);
        todo.get(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Signs a new phone in, which opens the task center with the new user's 100 gold and reports
     * the newcomer mission (50 gold), then signs in for today there (10 gold).
     */
    public static TaskCenterActivity signedInTaskCenter() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With phones at 4 before this call, the number would be "1390000" + "0005", that is
        // 13900000005.
        LoginActivityTest.signIn(login, "1390000" + String.format("%04d", ++phones));
        center = Robolectric.buildActivity(TaskCenterActivity.class, shadowOf(login).getNextStartedActivity());
        TaskCenterActivity a = center.setup().get();
        // 150 is the new user's 100 gold plus the newcomer mission's 50.
        waitFor(() -> "150".equals(text(a, R.id.tv_my_gold)));
        a.findViewById(R.id.tv_sign_in).performClick();
        // Today's sign-in adds 10, which takes the total to 160, the figure the ledger and
        // exchange tests build on.
        waitFor(() -> "160".equals(text(a, R.id.tv_my_gold)));
        return a;
    }

    public static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        // This returns null when the id is not in the current layout, so a waitFor comparing
        // against it keeps polling instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    public static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The target screen is checked before it is built, so a tap that leads somewhere else
        // fails here with both class names shown.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
