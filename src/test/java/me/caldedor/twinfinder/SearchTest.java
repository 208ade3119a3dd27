/*
 * Robolectric tests of a full photo search against a local MatchServer, whose URL the app reads
 * from the twinfinder.server system property. A picked photo must be matched, listed in a result
 * screen and stored as one history row of person ids. Other tests cover an unreadable image,
 * leaving the screen mid-upload, and two threads opening the database at once. The property is set
 * before and cleared after each test, so no test sees another's server.
 */
package me.caldedor.twinfinder;

import static me.caldedor.twinfinder.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.PersonAdapter;
import app.screens.ProcessDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.caldedor.twinfinder.activities.MainActivity;
import me.caldedor.twinfinder.db.AppDatabase;
import me.caldedor.twinfinder.db.HistoryEntity;
import me.caldedor.twinfinder.db.PersonEntity;
import me.caldedor.twinfinder.stubs.MatchServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestCase {
    private MatchServer server;

    @Before
    public void startServer() throws Exception {
        server = MatchServer.start(0);
        // The late-answer test overrides this property with a slower server before building its
        // screen.
        System.setProperty("twinfinder.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("twinfinder.server");
    }

    @Test
    public void aPickedPhotoIsMatchedStoredAndShown() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Solid red and solid blue photos are two different images, and their best matches must
        // differ.
        List<PersonEntity> red = search(main, TestSupport.photo(main, "red", Color.RED));
        List<PersonEntity> blue = search(main, TestSupport.photo(main, "blue", Color.BLUE));
        assertNotEquals("another image, other matches", red.get(0).name, blue.get(0).name);

        AppDatabase db = AppDatabase.Companion.getDatabase(main);
        assertEquals(2, TestSupport.searches(main));
        // HistoryQueryCallable is called directly with a raw query for the newest history row, run
        // through TestSupport.io. Its first item is cast to HistoryEntity.
        HistoryEntity last = TestSupport.io(() -> (HistoryEntity) new app.dao.HistoryQueryCallable(db.historyDao(),
                androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY createdAt DESC LIMIT 1", 0), 0).queryHistory().get(0));
        // The three matches of a search are stored in one history row whose personIds holds their
        // three ids.
        assertEquals("the search's persons, as ids joined in one row", 3, last.personIds.size());
        // The ids are copied into a new ArrayList for the lookup. The blue search's best match
        // must be among the stored persons.
        List stored = TestSupport.io(() -> db.personDao().getPersonsByIds(new java.util.ArrayList<>(last.personIds)));
        assertTrue(stored.stream().anyMatch(p -> ((PersonEntity) p).name.equals(blue.get(0).name)));
    }

    @Test
    public void anUnreadableImageShowsTheErrorToast() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File broken = new File(main.getFilesDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // Text written under a .jpg name cannot be decoded as an image. The search must end in
            // the error toast and store no row.
            out.write("not an image".getBytes());
        }
        TestSupport.pick(main, Uri.fromFile(broken));
        String error = main.getString(R.string.there_was_an_error_try_again);
        waitUntil("the error toast", () -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, TestSupport.searches(main));
    }

    @Test
    public void leavingTheAppWhileThePhotoUploadsShowsNothingLater() throws Exception {
        Uri photo = TestSupport.photo(RuntimeEnvironment.getApplication(), "late", Color.GREEN);
        List<ActivityController<MainActivity>> screen = new ArrayList<>();
        List<Throwable> crashes = TestSupport.leaveBeforeTheAnswer(slowServer -> {
            // Points the property at the slow server's /match path before the screen is built, so
            // the pick uploads there.
            System.setProperty("twinfinder.server", slowServer + "/match");
            screen.add(Robolectric.buildActivity(MainActivity.class).setup());
            TestSupport.pick(screen.get(0).get(), photo);
        }, () -> screen.get(0).pause().stop().destroy(), "200 OK", "{\"error\":\"late\"}");
        assertEquals(List.of(), crashes);
    }

    @Test
    public void twoThreadsOpeningTheDatabaseAtOnceShareOne() throws Exception {
        AppDatabase[] opened = new AppDatabase[2];
        Thread[] threads = new Thread[2];
        // Both threads start while this thread holds the Companion monitor. The loop waits until
        // each is BLOCKED, so they contend the moment the lock is released.
        synchronized (AppDatabase.Companion) {
            for (int i = 0; i < 2; i++) {
                int slot = i;
                threads[i] = new Thread(() -> opened[slot] = AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()));
                threads[i].start();
            }
            for (Thread thread : threads) {
                while (thread.getState() != Thread.State.BLOCKED) {
                    Thread.yield();
                }
            }
        }
        for (Thread thread : threads) {
            thread.join();
        }
        // Both threads must receive the same instance, so whichever entered second reused the
        // database the first created.
        assertSame(opened[0], opened[1]);
    }

    /** Opens the result screen for the photo and waits until its matches are listed. */
    private static List<PersonEntity> search(MainActivity main, Uri photo) {
        // The count before picking lets the wait below detect exactly one new stored search.
        int before = TestSupport.searches(main);
        TestSupport.pick(main, photo);
        ProcessDialogFragment result = (ProcessDialogFragment) TestSupport.topFragment(main);
        waitUntil("the matches listed", () -> result.recyclerView != null && result.recyclerView.getAdapter() != null);
        waitUntil("the search stored", () -> TestSupport.searches(main) == before + 1);
        PersonAdapter adapter = (PersonAdapter) result.recyclerView.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // A row is created and bound by hand to read the texts the first card shows.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(result.recyclerView, 0);
        adapter.onBindViewHolder(row, 0);
        PersonEntity best = (PersonEntity) adapter.items.get(0);
        assertEquals(best.name, ((TextView) row.itemView.findViewById(R.id.mtvName)).getText().toString());
        String chip = ((TextView) row.itemView.findViewById(R.id.chip)).getText().toString();
        // The chip holds one to three integer digits, a dot and two decimals, as in 87.65%.
        assertTrue(chip, chip.matches("\\d{1,3}\\.\\d\\d%"));
        return adapter.items;
    }
}
