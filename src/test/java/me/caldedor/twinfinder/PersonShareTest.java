/*
 * Robolectric tests of the person dialog's share button against a local MatchServer. A stored
 * search is reopened from history and its best card opens the dialog. Share then either starts a
 * chooser carrying text and a saved composed image, or shows the error toast. The server starts
 * before each test and stops after, and thumbnail URLs are built by replacing the /match path of
 * its url().
 */
package me.caldedor.twinfinder;

import static me.caldedor.twinfinder.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import app.db.PersonAdapter;

import com.bumptech.glide.Glide;
import app.screens.ProcessDialogFragment;

import java.io.File;
import java.util.List;

import me.caldedor.twinfinder.activities.MainActivity;
import me.caldedor.twinfinder.db.PersonEntity;
import me.caldedor.twinfinder.stubs.MatchServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonShareTest extends AppTestCase {
    private MatchServer server;

    @Before
    public void startServer() throws Exception {
        // Started with 0 as the port, so tests read the address back from url() rather than
        // assuming one.
        server = MatchServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aResultCardOpensThePersonDialogWhoseShareSendsTheComposedImage() throws Exception {
        // Swaps the /match path for a thumbnail path; this is the image the share composes.
        String thumbnail = server.url().replace("/match", "/thumb/1.png");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = openPersonDialog(main, thumbnail);
        assertEquals("Person 0a", ((TextView) dialog.findViewById(R.id.mtvNameDialog)).getText().toString());

        dialog.findViewById(R.id.mbShareDialog).performClick();
        waitUntil("the share chooser", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the card's name followed by its percentage.
        assertEquals("Person 0a 87.65%", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A non-empty file behind the stream uri shows the composed image was written before the
        // chooser started.
        assertTrue("the composed image was saved", new File(image.getPath()).length() > 0);
    }

    @Test
    public void anUnreachableThumbnailShowsTheErrorToast() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This thumbnail path fails to load, and share must report the failure as the error toast.
        Dialog dialog = openPersonDialog(main, server.url().replace("/match", "/thumb/404.png"));
        dialog.findViewById(R.id.mbShareDialog).performClick();
        String error = main.getString(R.string.error);
        waitUntil("the error toast", () -> error.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingTheAppWhileTheImageIsComposedShowsNothingLater() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // the cards load no thumbnail, so the only request is the share's
        Glide.with(screen.get()).pauseRequests();
        // leaveBeforeTheAnswer runs the first action against a slow server and destroys the screen
        // with the second before that server answers. It returns the throwables raised afterwards,
        // so an empty list means the late answer was ignored.
        List<Throwable> crashes = TestSupport.leaveBeforeTheAnswer(
                slowServer -> openPersonDialog(screen.get(), slowServer + "/thumb/1.png").findViewById(R.id.mbShareDialog).performClick(),
                () -> screen.pause().stop().destroy(), "404 Not Found", "");
        assertEquals(List.of(), crashes);
    }

    /** Reopens a stored search from the history and clicks its best match's card. */
    private static Dialog openPersonDialog(MainActivity main, String thumbnail) {
        // One search is stored with the given thumbnail, and reopenFirstCard opens it in a result
        // screen.
        TestSupport.storeSearches(main, 1, thumbnail);
        ProcessDialogFragment result = TestSupport.reopenFirstCard(main);
        PersonAdapter adapter = (PersonAdapter) result.recyclerView.getAdapter();
        // The person whose name ends in "a" is the best match. It sits at index 0 or else 1, so
        // the clicked card does not depend on list order.
        int best = ((PersonEntity) adapter.items.get(0)).name.endsWith("a") ? 0 : 1;
        TestSupport.bindRow(result.recyclerView, best).itemView.findViewById(R.id.mcvContainer).performClick();
        // Polls because the dialog appears only after the card click is processed, then returns
        // that latest dialog.
        waitUntil("the person dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
