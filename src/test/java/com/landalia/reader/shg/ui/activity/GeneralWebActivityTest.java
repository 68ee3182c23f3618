/*
 * Starts GeneralWebActivity through its own starter and checks that the action bar shows the given
 * title and that the WebView loaded the given URL.
 */
package com.landalia.reader.shg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page opens at its URL under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralWebActivityTest {

    @Test
    public void opensThePageWithItsTitle() {
        // A plain activity serves as caller; its shadow records the intent instead of launching
        // it.
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        GeneralWebActivity.startActivity(caller, "http://localhost/questionnaire.html", "问卷调查");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GeneralWebActivity a = Robolectric.buildActivity(GeneralWebActivity.class, intent).setup().get();
        assertEquals("问卷调查", a.getSupportActionBar().getTitle());
        // The shadow WebView records the last URL passed to it.
        assertEquals("http://localhost/questionnaire.html", shadowOf(a.mWebView).getLastLoadedUrl());
    }
}
