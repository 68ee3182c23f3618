package com.landalia.reader.shg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.hjq.permissions.Permission;

import com.landalia.reader.shg.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The splash shows its ad, then asks for the permissions, then opens the main screen, or the
 * book of a /bookid= link; without the phone-state permission it stays on its exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

    @Test
    public void adThenPermissionsThenMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);
        assertEquals("the ad is shown", 1, splash.mSplashContainer.getChildCount());
        // No permission is asked for while the ad is still running.
        assertEquals(null, shadowOf(splash).getLastRequestedPermission());

        // The ad's time runs out, then the permissions are asked for.
        idle(5000);
        // Grants every requested permission, so the splash goes straight on to the main screen.
        answer(splash, "");
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bookLinkOpensThatBook() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("landalia://book/bookid=1002"));
        // The link reaches the splash through the manifest's intent filter, not only through the
        // explicit build below.
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        idle(100);

        // Skipping the ad goes on to the permissions at once.
        ((ViewGroup) splash.mSplashContainer.getChildAt(0)).getChildAt(1).performClick();
        // Nothing is refused, so the book id from the link decides the next screen.
        answer(splash, "");
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra(BookDetailActivity.EXTRA_BOOK_ID));
    }

    @Test
    public void refusedPhoneStateKeepsTheExitDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);
        ((ViewGroup) splash.mSplashContainer.getChildAt(0)).getChildAt(1).performClick();
        // Kept so that the retry can be shown to start a new request rather than leave the old
        // one.
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        answer(splash, Permission.READ_PHONE_STATE);
        assertTrue(splash.exitDialog.isShowing());
        assertEquals(null, nextScreen(splash));

        // Retry asks again; a second refusal brings the dialog back, and cancel closes the splash.
        splash.exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        assertFalse(splash.exitDialog.isShowing());
        answer(splash, Permission.READ_PHONE_STATE);
        assertTrue(splash.exitDialog.isShowing());
        splash.exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertTrue(splash.isFinishing());
        assertEquals(null, nextScreen(splash));
    }

    /**
     * The user's answer to the last permission request: every permission but the refused one
     * (none for "") is granted.
     */
    private static void answer(SplashActivity splash, String refused) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Entries start at 0, which is PERMISSION_GRANTED, so only the refused permission needs a
        // value.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            if (permission.equals(refused)) {
                // Denied with a rationale to show counts as an ordinary refusal, not as "don't ask
                // again", so a retry can ask again.
                shadowOf(app).denyPermissions(permission);
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
                results[i] = PackageManager.PERMISSION_DENIED;
            } else {
                shadowOf(app).grantPermissions(permission);
            }
        }
        // As the system does on delivering the answer, the activity may ask again afterwards.
        ReflectionHelpers.setField(Activity.class, splash, "mHasCurrentPermissionsRequest", false);
        // Robolectric does not deliver the answer itself, so the callback is called directly.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(10);
    }

    /** The next screen the splash started, passing over the system's permission requests. */
    private static Intent nextScreen(SplashActivity splash) {
        Intent next;
        do {
            // Robolectric records each permission request as a started activity. Those are skipped
            // so only a real screen counts.
            next = shadowOf(splash).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    private static void idle(long ms) {
        // Advances the main looper's clock, so delayed posts such as the ad timer run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
