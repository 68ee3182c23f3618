package com.landalia.reader.shg.ui.fragment;

import static com.landalia.reader.shg.ui.activity.ReadActivity2Test.idle;
import static com.landalia.reader.shg.ui.activity.ReadActivity2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.ui.activity.LoginActivity;
import com.landalia.reader.shg.ui.activity.LoginActivityTest;
import com.landalia.reader.shg.ui.activity.MainActivity;
import com.landalia.reader.shg.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The Mine tab asks a guest to sign in; once signed in it shows the server's user, gold and
 * the local shelf, and leads to the user's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTest {

    @Before
    public void agreed() {
        agreePrivacy();
    }

    @Test
    public void guestSignsInAndSeesTheirData() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment mine = openMine(controller.get());
        assertEquals("点击登录", mine.mTvName.getText().toString());
        assertEquals("0", mine.mTvGold.getText().toString());
        assertEquals("0", mine.mTvShelf.getText().toString());

        mine.mTvName.performClick();
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Signs in through the login screen that the click started, using this number.
        LoginActivityTest.signIn(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), "13800000016");

        // Pause and resume mimic returning to the main screen from login. The wait below needs the
        // tab to show the signed-in user after this.
        controller.pause().resume();
        // Polled, because the server's user arrives asynchronously. Gold is read only after the
        // name has changed.
        waitFor(() -> mine.mTvName.getText().toString().startsWith("书友"));
        assertTrue(Integer.parseInt(mine.mTvGold.getText().toString()) > 0);

        mine.mRootView.findViewById(com.landalia.reader.shg.R.id.tv_mine_setting).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Selects tab 3 and gives its fragment. */
    public static MineFragment openMine(MainActivity main) {
        // Idles both before and after the tab switch, so startup work and the fragment's first
        // load both run.
        idle(500);
        main.mTlIndicator.getTabAt(MainActivity.TAB_MINE).select();
        idle(200);
        return (MineFragment) main.getCurrentItem();
    }
}
