/*
 * Opens RewardActivity with the INSIDE_READ source and first checks that ads are still due. One
 * test lets the looper run 100 ms past AdBlock.AD_TIME_MS and expects ad-free time and result code
 * 2. The other taps the close button twice before that, then runs the same time and expects no
 * ad-free time. closeButton takes the ad block as the last child added to the content view and
 * returns that block's second child.
 */
package com.landalia.reader.shg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.landalia.reader.shg.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import adstub.AdBlock;
import unnamed.AdFreeManager;

/**
 * The full-screen video grants ad-free time only once it has played to the end; closing
 * finishes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest extends AppTest {

    @Test
    public void aCompletedVideoGrantsAdFreeTime() {
        RewardActivity a = start();
        // Running 100 ms past the video's length lets the completion, posted on the main looper,
        // fire before the checks.
        ShadowLooper.idleMainLooper(AdBlock.AD_TIME_MS + 100, TimeUnit.MILLISECONDS);
        assertFalse(AdFreeManager.shouldShowAd());
        assertEquals(2, shadowOf(a).getResultCode());

        closeButton(a).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void closingEarlyGrantsNothing() {
        RewardActivity a = start();
        closeButton(a).performClick();
        closeButton(a).performClick();
        assertTrue(a.isFinishing());
        // The video time runs out only after the screen has been closed early, so this shows that
        // a completion arriving late still grants nothing.
        ShadowLooper.idleMainLooper(AdBlock.AD_TIME_MS + 100, TimeUnit.MILLISECONDS);
        assertTrue(AdFreeManager.shouldShowAd());
    }

    private static RewardActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class)
                .putExtra(RewardActivity.SOURCE, RewardActivity.INSIDE_READ);
        RewardActivity a = Robolectric.buildActivity(RewardActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(AdFreeManager.shouldShowAd());
        return a;
    }

    /** The skip button of the ad block, which reads 关闭 once the video has ended. */
    private static android.view.View closeButton(RewardActivity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // The lookup depends on the ad block being the last child of android.R.id.content and the
        // button sitting at index 1 inside it.
        ViewGroup block = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        return block.getChildAt(1);
    }
}
