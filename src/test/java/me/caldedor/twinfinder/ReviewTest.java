/*
 * Robolectric tests of the review prompt shown when a result screen is closed. With six stored
 * searches the prompt appears, either of its buttons sets isReviewPassed in preferences, and no
 * second prompt follows. With two searches nothing appears, neither an ad nor a started activity.
 * reviewManagerFactory is static, so it is swapped for Play Core's FakeReviewManager before each
 * test and restored to ReviewManagerFactory::create after, keeping later tests unaffected.
 */
package me.caldedor.twinfinder;

import static me.caldedor.twinfinder.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.helper.widget.IndexedRunnable;

import app.screens.ProcessDialogFragment;

import com.google.android.play.core.review.testing.FakeReviewManager;

import me.caldedor.twinfinder.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prefs.PreferencesHolder;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest extends AppTestCase {
    @Before
    public void fakeReviewManager() {
        IndexedRunnable.reviewManagerFactory = FakeReviewManager::new;
    }

    @After
    public void playReviewManager() {
        IndexedRunnable.reviewManagerFactory = com.google.android.play.core.review.ReviewManagerFactory::create;
    }

    @Test
    public void afterSixSearchesClosingAResultAsksForAReviewOnce() {
        MainActivity main = TestSupport.mainWithSearches(6);
        closeAResult(main);
        AlertDialog prompt = prompt();
        assertEquals(main.getString(R.string.rate_message), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PreferencesHolder prefs = new PreferencesHolder(main);
        // Polls because the flag is written as the review flow runs, not within the click itself.
        waitUntil("the review flow ended", () -> prefs.preferences.getBoolean("isReviewPassed", false));

        // Resetting ShadowDialog forgets the first prompt, so a null latest dialog after the
        // second close means no new dialog was shown.
        ShadowDialog.reset();
        closeAResult(main);
        // 100 steps give a delayed prompt time to appear before the null check.
        TestSupport.steps(100);
        assertNull("no second prompt", ShadowDialog.getLatestDialog());
    }

    @Test
    public void notNowAlsoPassesThePrompt() {
        MainActivity main = TestSupport.mainWithSearches(6);
        closeAResult(main);
        AlertDialog prompt = prompt();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        PreferencesHolder prefs = new PreferencesHolder(main);
        waitUntil("the prompt passed", () -> prefs.preferences.getBoolean("isReviewPassed", false));
        assertFalse(prompt.isShowing());
    }

    @Test
    public void withFewSearchesClosingAResultShowsNoPromptAndNoAd() {
        MainActivity main = TestSupport.mainWithSearches(2);
        ProcessDialogFragment result = closeAResult(main);
        TestSupport.steps(100);
        assertNull("no review prompt below six searches", ShadowDialog.getLatestDialog());
        // interstitialAd stays null and no activity was started, so closing showed no ad.
        assertNull("the ads stand-in never fills", result.interstitialAd);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Reopens the newest search from the history, then closes its result screen with the close button. */
    private static ProcessDialogFragment closeAResult(MainActivity main) {
        ProcessDialogFragment result = TestSupport.reopenFirstCard(main);
        TestSupport.close(result.toolbar);
        return result;
    }

    private static AlertDialog prompt() {
        // Polls for a showing dialog, then casts it; a dialog of another type would fail here with
        // ClassCastException.
        waitUntil("the review prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
