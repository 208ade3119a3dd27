/*
 * Drives the intro, main, result and history screens under Robolectric against a MatchServer
 * running on this machine, and prints what each screen shows. The server's address reaches
 * HostConfig through the twinfinder.server system property. Each step waits for a screen's text or
 * data to appear before reading it. The finally block stops the server and clears the property.
 */
package me.caldedor.twinfinder;

import static me.caldedor.twinfinder.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.db.PersonAdapter;
import app.screens.ProcessDialogFragment;

import me.caldedor.twinfinder.activities.IntroActivity;
import me.caldedor.twinfinder.activities.MainActivity;
import me.caldedor.twinfinder.db.PersonEntity;
import me.caldedor.twinfinder.stubs.MatchServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app as a user would, and prints what each screen shows: the README's start command
 * (mvn test -Dtest=AppStart). It starts the matching-server stand-in on this machine first.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestCase {
    @Test
    public void run() throws Exception {
        MatchServer server = MatchServer.start(0);
        // HostConfig prefers this property over the remote-config value, so setting it before any
        // screen starts sends the upload to the local server.
        System.setProperty("twinfinder.server", server.url());
        try {
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
            String question = intro.getString(R.string.are_you_ready);
            // Polls until the text equals the full question, so the printed line shows the
            // finished text and not whatever was there when setup returned.
            waitUntil("the intro question", () -> question.contentEquals(intro.mtvQuestion.getText()));
            System.out.println("[intro] " + intro.mtvQuestion.getText() + " (" + intro.getAssets().list("famous").length + " famous faces)");
            intro.efabStart.performClick();
            intro.efabStart.performClick();
            waitUntil("the main screen opened", () -> shadowOf(intro).peekNextStartedActivity() != null);
            // The peek in the wait left the intent queued; here it is taken, and it is reused to
            // build MainActivity so any extras carry over.
            Intent next = shadowOf(intro).getNextStartedActivity();
            System.out.println("[intro] start -> " + next.getComponent().getShortClassName());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            String start = main.getString(R.string.let_s_start);
            waitUntil("the main screen", () -> start.contentEquals(main.startText.getText()));
            System.out.println("[main] " + main.startText.getText() + " | " + main.takePictureButton.getText() + " / " + main.selectPhotoButton.getText());

            Uri photo = TestSupport.photo(main, "my_photo", Color.rgb(200, 40, 40));
            System.out.println("[main] picked " + photo);
            TestSupport.pick(main, photo);
            // The pick leaves a fragment on top of the main screen, and the cast requires it to be
            // a ProcessDialogFragment.
            ProcessDialogFragment result = (ProcessDialogFragment) TestSupport.topFragment(main);
            // Both the recycler view and its adapter are checked, because reading the items
            // earlier would meet a null view or a null adapter.
            waitUntil("the matches", () -> result.recyclerView != null && result.recyclerView.getAdapter() != null);
            PersonAdapter adapter = (PersonAdapter) result.recyclerView.getAdapter();
            for (Object item : adapter.items) {
                PersonEntity person = (PersonEntity) item;
                System.out.println("[result] " + person.name + "  " + person.score + "%  born " + person.dob);
            }
            // Storing the search is waited for separately from showing the matches, and any count
            // other than 1 keeps the wait going.
            waitUntil("the search stored", () -> TestSupport.searches(main) == 1);
            System.out.println("[history] stored searches: " + TestSupport.searches(main));
            // TestSupport.history then reads the history dialog opened by this click, and its
            // adapter count and empty-text visibility are printed.
            main.historyView1.performClick();
            app.screens.HistoryDialogFragment history = TestSupport.history(main);
            System.out.println("[history] " + history.recyclerView.getAdapter().getItemCount() + " past search(es); empty text "
                    + (history.emptyView.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        } finally {
            // Because this runs in finally, even a failed wait stops the server and leaves no
            // property behind to redirect later tests.
            server.stop();
            System.clearProperty("twinfinder.server");
        }
    }
}
