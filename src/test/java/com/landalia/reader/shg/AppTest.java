package com.landalia.reader.shg;

import org.junit.Before;
import org.junit.BeforeClass;

import bookserver.BookServer;
import unnamed.AppCache;
import unnamed.BookDbHelper;
import unnamed.ClickUtils;
import unnamed.DbManager;
import unnamed.PopRepository;
import unnamed.PreferenceManager;
import unnamed.ReadSettingManager;

/**
 * Base of the tests that run the app against the in-process book server: each test starts on
 * fresh storage, with none of the singletons that held the previous test's database, preferences,
 * home tabs or last tap.
 */
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set once per class, before any activity or RemoteHelper reads the base URL.
        AppCache.baseUrl = BookServer.shared().baseUrl();
    }

    @Before
    public void freshStorage() {
        // Cleared before any getInstance call, so the next call builds on this test's storage.
        DbManager.instance = null;
        BookDbHelper.instance = null;
        PopRepository.instance = null;
        PreferenceManager.instance = null;
        ReadSettingManager.instance = null;
        AppCache.storeTab = null;
        // the clock starts anew in each test, so a tap of an earlier test must not count as recent
        ClickUtils.lastClickTime = -ClickUtils.MIN_CLICK_INTERVAL;
    }

    /** The user has agreed to the privacy policy, so no consent dialog covers the screen. */
    public static void agreePrivacy() {
        // Must run before the first activity starts, or the consent dialog covers the screen.
        PreferenceManager.getInstance().putBoolean("privacy_policy", true);
    }
}
