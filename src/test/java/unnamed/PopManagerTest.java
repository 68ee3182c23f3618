package unnamed;

import static com.landalia.reader.shg.ui.activity.ReadActivity2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.ui.activity.BookDetailActivity;
import com.landalia.reader.shg.ui.activity.GeneralWebActivity;
import com.landalia.reader.shg.ui.activity.MainActivity;
import com.landalia.reader.shg.ui.activity.ReadActivity2Test;
import com.landalia.reader.shg.ui.activity.RewardActivity;
import com.landalia.reader.shg.ui.activity.TaskCenterActivity;
import com.landalia.reader.shg.ui.activity.VipActivityTest;
import com.landalia.reader.shg.ui.dialog.WindowPagerDialog;
import com.landalia.reader.shg.ui.dialog.WindowSingleDialog;
import com.landalia.reader.shg.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The home package's pops show by page, user type and pop type: a guest gets the home book
 * pager and floating ad once a day and the shelf's floating view after a minute there; a
 * signed-in user gets the task center's picture once; each click opens what its link names.
 */
@RunWith(RobolectricTestRunner.class)
public class PopManagerTest extends AppTest {

    @Before
    public void agreed() {
        agreePrivacy();
    }

    @After
    public void realTime() {
        // Tests here swap the computation scheduler for a TestScheduler. Resetting puts the real
        // schedulers back for later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void aGuestGetsTheHomeAndShelfPopsOnceADay() {
        MainActivity main = homeWithItsPops();
        WindowPagerDialog pager = (WindowPagerDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, pager.books.size());
        pager.mRecyclerView.getChildAt(0).performClick();
        // The first pager item opens 1002 with the test data.
        assertOpens(main, "1002");

        HomeFragment home = (HomeFragment) main.getCurrentItem();
        waitFor(() -> home.mIvFloating.getVisibility() == View.VISIBLE);
        home.mIvFloating.performClick();
        assertOpens(main, "1005");

        // Drops the recorded dialogs, so getLatestDialog reports only what the second attach
        // shows.
        ShadowDialog.reset();
        // Attaching home again the same day must show nothing, because these pops are once a day.
        PopManager.getInstance().attach("home", main);
        ReadActivity2Test.idle(500);
        assertNull(ShadowDialog.getLatestDialog());

        // Installed before switching to the shelf, so the minute's wait is scheduled on the test
        // clock rather than in real time.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        main.setTabIndex(MainActivity.TAB_BOOK_SHELF);
        ViewGroup content = main.findViewById(android.R.id.content);
        // The child count before the floating view is added, so that view lands at index views.
        int views = content.getChildCount();
        // Shown is marked once the minute's wait is set on the clock.
        waitFor(() -> PopRepository.getInstance().getPops("bookshelf").get(0).getShown());
        // Fires the one-minute wait without any real time passing.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        waitFor(() -> content.getChildCount() == views + 1);
        content.getChildAt(views).performClick();
        assertEquals(TaskCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The click opens the task center and also removes the floating view.
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void aSignedInUserGetsTheTaskCenterPictureOnce() {
        homeWithItsPops();
        // Signs in only after the home pops are stored, so the task center sees a signed-in user.
        VipActivityTest.signInOnServer("13900007001");
        TaskCenterActivity center = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WindowSingleDialog);
        ((WindowSingleDialog) ShadowDialog.getLatestDialog()).mIvContent.performClick();
        assertOpens(center, "1001");

        ShadowDialog.reset();
        // A second attach to welfare shows nothing, because the picture is shown once only.
        PopManager.getInstance().attach("welfare", center);
        ReadActivity2Test.idle(500);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void linksOpenTheScreensTheyName() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkCallback callback = new LinkCallback(from);
        // The book id is the text after bookid=.
        LinkRouter.route("landalia://book/bookid=1004", callback);
        assertOpens(from, "1004");
        LinkRouter.route("https://example.org/task", callback);
        assertEquals("https://example.org/task", shadowOf(from).getNextStartedActivity().getStringExtra(GeneralWebActivity.URL));
        LinkRouter.route("/tab=2", callback);
        assertEquals(MainActivity.TAB_CATEGORY, shadowOf(from).getNextStartedActivity().getIntExtra(MainActivity.TAB_INDEX, -1));
        LinkRouter.route("/video", callback);
        assertEquals(RewardActivity.VIDEO_TASK, shadowOf(from).getNextStartedActivity().getStringExtra(RewardActivity.SOURCE));
        // An unknown tab index and an empty link must both start nothing. Either start would leave
        // an intent for the single null check below.
        LinkRouter.route("/tab=9", callback);
        LinkRouter.route("", callback);
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    /** A guest's main screen, once the home page has stored the pops and shown its book pager. */
    private static MainActivity homeWithItsPops() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WindowPagerDialog);
        return main;
    }

    private static void assertOpens(Activity from, String bookId) {
        // Each call consumes one started intent.
        Intent detail = shadowOf(from).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(bookId, detail.getStringExtra(BookDetailActivity.EXTRA_BOOK_ID));
    }
}
