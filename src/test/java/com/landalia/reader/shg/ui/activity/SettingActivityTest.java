/*
 * Signs a fixed phone in through LoginActivityTest.signIn, opens SettingActivity from a plain
 * caller activity, and changes the nickname through the UpdateActorActivity that the nickname row
 * starts. It then waits until the new name shows on the settings label, in the stored user info
 * and in a freshly built MineFragment. Finally it confirms the logout dialog and checks that the
 * screen finishes, the session ends and a new Mine shows 点击登录. waitFor and idle come from
 * ReadActivity2Test, so answers from the server arriving on other threads are polled on the main
 * looper for up to 10 s.
 */
package com.landalia.reader.shg.ui.activity;

import static com.landalia.reader.shg.ui.activity.ReadActivity2Test.idle;
import static com.landalia.reader.shg.ui.activity.ReadActivity2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.ui.fragment.MineFragment;
import com.landalia.reader.shg.ui.fragment.MineFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.UserSession;

/**
 * Settings show the signed-in user; a new nickname is saved on the server and shows there and
 * in Mine; logout leaves Mine signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTest {

    @Before
    public void agreed() {
        agreePrivacy();
    }

    @Test
    public void newNicknameShowsAndLogoutSignsOut() {
        LoginActivityTest.signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000017");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.startSettingActivity(caller);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        setting.mLayoutNickName.performClick();
        Intent edit = shadowOf(setting).getNextStartedActivity();
        // The editor is built from the intent the settings row actually started, so it receives
        // the same extras the app passes.
        UpdateActorActivity update = Robolectric.buildActivity(UpdateActorActivity.class, edit).setup().get();
        update.mEditText.setText("夜读人");
        update.mTvCommit.performClick();
        // The editor finishes only once the commit is done. The settings label is polled
        // separately because it updates on its own, after that.
        waitFor(update::isFinishing);
        waitFor(() -> "夜读人".equals(setting.mTvNickName.getText().toString()));
        assertEquals("夜读人", UserSession.loadUserInfo().getNickName());

        // A new MainActivity is built, so Mine loads the nickname afresh instead of showing a view
        // that existed before the change.
        MineFragment mine = MineFragmentTest.openMine(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> "夜读人".equals(mine.mTvName.getText().toString()));

        setting.mTvQuit.performClick();
        // The latest dialog is the one the quit tap just opened, and its positive button is the
        // confirmation.
        Button confirm = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE);
        // The dialog is white: its buttons must not be.
        assertNotEquals(Color.WHITE, confirm.getCurrentTextColor());
        confirm.performClick();
        // This idle lets the work posted by logout run before the finish and session checks.
        idle(100);
        assertTrue(setting.isFinishing());
        assertFalse(UserSession.isLoggedIn());
        MineFragment after = MineFragmentTest.openMine(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("点击登录", after.mTvName.getText().toString());
    }
}
