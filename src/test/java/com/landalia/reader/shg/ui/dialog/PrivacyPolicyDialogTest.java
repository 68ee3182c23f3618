package com.landalia.reader.shg.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import bookserver.BookServer;
import unnamed.AppCache;
import unnamed.PreferenceManager;

/**
 * J2: the privacy dialog shows over the main screen until the user agrees; disagreeing closes the
 * screen, agreeing once stops the dialog for good.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyDialogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppCache.baseUrl = BookServer.shared().baseUrl();
    }

    @Test
    public void showsUntilAgreedOnce() {
        PreferenceManager.instance = null;
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_disagree).performClick();
        assertTrue(first.isFinishing());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(second.isFinishing());

        ShadowDialog.reset();
        PreferenceManager.instance = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyPolicyDialog);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
