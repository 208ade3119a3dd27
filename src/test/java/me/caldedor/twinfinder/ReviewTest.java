package me.caldedor.twinfinder;

import static me.caldedor.twinfinder.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.helper.widget.IndexedRunnable;

import app.ui2.DismissHandler;
import app.ui2.ProcessDialogFragment;

import com.google.android.play.core.review.testing.FakeReviewManager;

import me.caldedor.twinfinder.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prefs.PreferencesHolder;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest extends AppTestCase {
    @After
    public void playReviewManager() {
        IndexedRunnable.reviewManagerFactory = com.google.android.play.core.review.ReviewManagerFactory::create;
    }

    @Test
    public void afterSixSearchesClosingAResultAsksForAReviewOnce() {
        IndexedRunnable.reviewManagerFactory = FakeReviewManager::new;
        ProcessDialogFragment result = closedResult(6);
        waitUntil("the review prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(result.getString(R.string.rate_message), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PreferencesHolder prefs = new PreferencesHolder(result.requireContext());
        waitUntil("the review flow ended", () -> prefs.preferences.getBoolean("isReviewPassed", false));

        ShadowDialog.reset();
        closedResult(0);
        TestSupport.steps(100);
        assertNull("no second prompt", ShadowDialog.getLatestDialog());
    }

    @Test
    public void withFewSearchesClosingAResultShowsNoPromptAndNoAd() {
        IndexedRunnable.reviewManagerFactory = FakeReviewManager::new;
        ProcessDialogFragment result = closedResult(2);
        TestSupport.steps(100);
        assertNull("no review prompt below six searches", ShadowDialog.getLatestDialog());
        assertNull("the ads stand-in never fills", result.interstitialAd);
        assertNull(shadowOf(result.requireActivity()).getNextStartedActivity());
    }

    /** Opens a stored search's results with count more searches stored, then closes it. */
    private static ProcessDialogFragment closedResult(int count) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.storeSearches(main, count, "file:///none.png");
        ProcessDialogFragment result = new ProcessDialogFragment();
        Bundle args = new Bundle();
        args.putString("uri", "file:///none.jpg");
        args.putInt("mode", 1);
        args.putLong("history", 1L);
        result.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, result).commitNow();
        new DismissHandler(result).onDismiss(null);
        return result;
    }
}
