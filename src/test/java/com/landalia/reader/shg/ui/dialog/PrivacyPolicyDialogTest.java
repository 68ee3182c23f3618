/*
 * Launches MainActivity three times against the same stored preferences to check the privacy
 * dialog. The first launch disagrees. The second opens the policy link and then agrees. The third
 * starts with the dialog registry and the preference singleton reset, so it only shows that the
 * agreement outlived the earlier activity. Each launch idles the main looper for 300 ms so the
 * dialog can show. The helper follows the link into LoadDocumentActivity and checks both the
 * copied file and the view that shows it.
 */
package com.landalia.reader.shg.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.R;
import com.hjq.permissions.Permission;
import com.landalia.reader.shg.ui.activity.LoadDocumentActivity;
import com.landalia.reader.shg.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.FileUtils;
import unnamed.PreferenceManager;

/**
 * The privacy dialog shows over the main screen until the user agrees; disagreeing closes the
 * screen, the privacy link opens its document, agreeing once stops the dialog for good.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyDialogTest extends AppTest {

    @Test
    public void showsUntilAgreedOnce() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog only appears once queued main-thread work has run.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_disagree).performClick();
        // Disagreeing must close the main screen, not just the dialog.
        assertTrue(first.isFinishing());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());
        // The link is checked while the dialog is still showing, before agreeing.
        assertOpensTheDocument(second, (PrivacyPolicyDialog) dialog);
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(second.isFinishing());

        // Without this reset, getLatestDialog could return the dialog from the second launch.
        ShadowDialog.reset();
        // The third launch cannot reuse the PreferenceManager instance the second one wrote
        // through.
        PreferenceManager.instance = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyPolicyDialog);
    }

    /** The privacy link, with storage granted, opens the bundled document, copied out and shown. */
    private static void assertOpensTheDocument(MainActivity main, PrivacyPolicyDialog dialog) {
        // Grants storage before the click, because the helper expects the link to open the
        // document with storage granted.
        shadowOf(main.getApplication()).grantPermissions(Permission.Group.STORAGE);
        Spanned content = (Spanned) dialog.mTvContent.getText();
        // The first clickable span in the dialog text is taken as the privacy link.
        content.getSpans(0, content.length(), ClickableSpan.class)[0].onClick(dialog.mTvContent);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoadDocumentActivity.FILE_PRIVACY_POLICY, intent.getStringExtra(LoadDocumentActivity.FILE_NAME));
        LoadDocumentActivity document = Robolectric.buildActivity(LoadDocumentActivity.class, intent).setup().get();
        idle();
        // The bundled document must have been copied out to a non-empty file.
        assertTrue(FileUtils.getFile(LoadDocumentActivity.FILE_PRIVACY_POLICY).length() > 0);
        // The reader view's first child is the TextView expected to show the file name.
        TextView shown = (TextView) document.mTbsReaderView.getChildAt(0);
        assertEquals(LoadDocumentActivity.FILE_PRIVACY_POLICY, shown.getText().toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
