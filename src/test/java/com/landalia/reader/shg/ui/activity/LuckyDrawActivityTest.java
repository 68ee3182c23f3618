/*
 * Signs a user in on the server, spends all but one of the read-time draws directly through
 * RemoteRepository, then draws twice through LuckyDrawActivity. The first draw on screen succeeds
 * and the counter drops to 14/15. The second is refused, and the screen then shows 0/15 with the
 * server's message as a toast.
 */
package com.landalia.reader.shg.ui.activity;

import static com.landalia.reader.shg.ui.activity.ReadActivity2Test.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.remote.RemoteRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LotteryManager;

/**
 * A signed-in user draws the read-time lottery until the server says no draws are left.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawActivityTest extends AppTest {
    /**
     * A number used by no other test, so draws spent here are counted apart from other tests'
     * draws.
     */
    private static final String PHONE = "13800000023";

    @Before
    public void signIn() {
        // AppTest clears storage before each test, so the session must be set up again every time.
        VipActivityTest.signInOnServer(PHONE);
    }

    @Test
    public void drawsUntilTheServerSaysNoneAreLeft() {
        // All but one of today's draws are already spent elsewhere.
        for (int i = 1; i < LotteryManager.READ_TIME_LOTTERY_TIMES; i++) {
            // Each call spends one draw on the server; with READ_TIME_LOTTERY_TIMES of 15 this
            // loop spends 14 and leaves one.
            RemoteRepository.getInstance().lotteryResult(LotteryManager.READ_TIME_LOTTERY_ID, false, 0).blockingGet();
        }
        LuckyDrawActivity a = Robolectric.buildActivity(LuckyDrawActivity.class).setup().get();
        // The counter shown when the screen opens reads 15/15.
        assertEquals("剩余机会 15/15", a.mTvReadTimeCount.getText().toString());

        a.mTvLotteryReadTime.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The draw button is inside the dialog the read-time entry opens.
        dialog.findViewById(R.id.tv_lottery_draw).performClick();
        waitFor(() -> "剩余机会 14/15".equals(a.mTvReadTimeCount.getText().toString()));

        dialog.findViewById(R.id.tv_lottery_draw).performClick();
        // The server refuses this draw, and the screen sets its counter to zero.
        waitFor(() -> "剩余机会 0/15".equals(a.mTvReadTimeCount.getText().toString()));
        assertEquals("今日抽奖次数已用完", ShadowToast.getTextOfLatestToast());
    }
}
