/*
 * Robolectric tests pick the female sex and one genre in ReadPreferenceActivity, then check the
 * stored preference values, that a freshly built activity shows the same choice, and that
 * MainActivity, built from the intent the start button launched, opens its category tab on page 1.
 * Two further tests call measure on ReadPreferenceView directly with hand-made MeasureSpecs to
 * check its width under an exact width and under an AT_MOST bound. A @Before hook runs the
 * inherited agreePrivacy ahead of every test.
 */
package com.landalia.reader.shg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View.MeasureSpec;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.ui.fragment.CategoryFragment;
import com.landalia.reader.shg.widget.ReadPreferenceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PreferenceManager;

/**
 * The chosen sex and genres are saved, shown again on the next visit, and the main screen
 * follows, its category tab opening on the saved sex's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadPreferenceActivityTest extends AppTest {

    @Before
    public void agreed() {
        // This comes from AppTest and runs before each of the three tests, so each one starts with
        // the privacy terms already agreed.
        agreePrivacy();
    }

    @Test
    public void aSavedPreferenceSurvivesAndOpensTheMainScreen() {
        ReadPreferenceActivity a = Robolectric.buildActivity(ReadPreferenceActivity.class).setup().get();
        a.mRadioButtonFemale.performClick();
        a.mReadPreferenceView.getChildAt(1).performClick();
        a.mTvStart.performClick();

        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("female", PreferenceManager.getInstance().getString("sex"));
        assertTrue(PreferenceManager.getInstance().getString("read_preference").contains(ReadPreferenceActivity.female[1]));
        assertTrue(PreferenceManager.getInstance().getBoolean("entered", false));

        // Nulling the shared instance keeps the second activity from reusing the object the first
        // one wrote through, so the checks below test what the stored values bring back.
        PreferenceManager.instance = null;
        ReadPreferenceActivity again = Robolectric.buildActivity(ReadPreferenceActivity.class).setup().get();
        assertTrue(again.mRadioButtonFemale.isChecked());
        assertTrue(again.mReadPreferenceView.getChildAt(1).isSelected());
        assertTrue(again.mTvStart.isClickable());

        // The saved 女频 is the category tab's first page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.setTabIndex(MainActivity.TAB_CATEGORY);
        shadowOf(Looper.getMainLooper()).idle();
        // Page index 1 of the category ViewPager is what the saved "female" value must select, so
        // this ties the stored sex to the page that opens first.
        assertEquals(1, ((CategoryFragment) main.mFragmentList.get(MainActivity.TAB_CATEGORY)).mViewPager.getCurrentItem());
    }

    @Test
    public void anExactWidthIsKeptUnderAWrappedHeight() {
        ReadPreferenceView v = Robolectric.buildActivity(ReadPreferenceActivity.class).setup().get().mReadPreferenceView;
        // The height spec is UNSPECIFIED with size 0, yet the EXACTLY width of 1000 must come back
        // unchanged as the measured width.
        v.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(1000, v.getMeasuredWidth());
    }

    @Test
    public void aSingleRowIsAsWideAsItsItems() {
        ReadPreferenceView v = Robolectric.buildActivity(ReadPreferenceActivity.class).setup().get().mReadPreferenceView;
        // Only two male genres are set, so under an AT_MOST bound of 1000 the view should shrink
        // to one row rather than take the full 1000.
        v.setData(ReadPreferenceView.Gender.MALE, "", ReadPreferenceActivity.male[0], ReadPreferenceActivity.male[1]);
        v.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        // Two children 200 and 250 wide with a horizontalGap of 20 would have to measure 470 wide.
        assertEquals(v.getChildAt(0).getMeasuredWidth() + v.horizontalGap + v.getChildAt(1).getMeasuredWidth(), v.getMeasuredWidth());
    }
}
