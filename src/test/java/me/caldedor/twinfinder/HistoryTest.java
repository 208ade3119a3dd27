/*
 * Robolectric tests of the search history. mainWithSearches seeds a number of stored searches, and
 * each test then checks the three history slots on the main screen. A slot click opens the history
 * dialog, whose rows, card reopening and delete actions the tests drive. Counts are read from the
 * database through TestSupport.io, so assertions compare what the UI shows with the history and
 * person tables.
 */
package me.caldedor.twinfinder;

import static me.caldedor.twinfinder.TestSupport.bindRow;
import static me.caldedor.twinfinder.TestSupport.history;
import static me.caldedor.twinfinder.TestSupport.mainWithSearches;
import static me.caldedor.twinfinder.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import app.db.HistoryAdapter;
import app.db.PersonAdapter;
import app.screens.HistoryDialogFragment;
import app.screens.ProcessDialogFragment;

import me.caldedor.twinfinder.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppTestCase {
    @Test
    public void theMainScreenShowsTheNewestSearchesAndOpensTheHistory() {
        MainActivity main = mainWithSearches(4);
        // Polls because the row appears only after the stored searches load. With four searches
        // every slot, the third included, must be visible.
        waitUntil("the history row", () -> main.historyLayout.getVisibility() == View.VISIBLE
                && main.historyView3.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.startText.getVisibility());

        // Records the lifecycle observer count before the dialog opens, so the check after closing
        // proves the dialog removed the observer it added.
        int observers = ((LifecycleRegistry) main.getLifecycle()).getObserverCount();
        main.historyView2.performClick();
        HistoryDialogFragment history = history(main);
        // Four searches were stored yet three are listed, so the list is capped below the stored
        // count.
        assertEquals("the history lists up to numOfRecords", 3, history.recyclerView.getAdapter().getItemCount());
        TestSupport.close(history.toolbar);
        assertFalse("the close button closes the history", TestSupport.topFragment(main) instanceof HistoryDialogFragment);
        assertEquals("the closed history no longer watches the searches", observers, ((LifecycleRegistry) main.getLifecycle()).getObserverCount());
    }

    @Test
    public void withFewerSearchesTheSpareSlotsHideAndWithNoneTheRowHides() {
        MainActivity one = mainWithSearches(1);
        waitUntil("the history row", () -> one.historyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, one.historyView1.getVisibility());
        // With one search only the first slot holds a card. The spare slots are INVISIBLE rather
        // than GONE, so they keep their place in the row.
        assertEquals(View.INVISIBLE, one.historyView2.getVisibility());
        assertEquals(View.INVISIBLE, one.historyView3.getVisibility());

        one.historyView1.performClick();
        // bindRow creates and binds row 0 so its delete button exists to click. Deleting the only
        // search must turn the whole row GONE.
        bindRow(history(one).recyclerView, 0).itemView.findViewById(R.id.mbDelete).performClick();
        waitUntil("the row hidden with no searches left", () -> one.historyLayout.getVisibility() == View.GONE);
    }

    @Test
    public void anEmptyHistoryShowsItsEmptyText() {
        MainActivity main = mainWithSearches(0);
        // performClick fires even though the row is hidden when no search exists, which is enough
        // to open the dialog.
        main.historyView1.performClick();
        HistoryDialogFragment history = (HistoryDialogFragment) TestSupport.topFragment(main);
        // emptyView is checked for null first because the dialog's views may not exist yet when
        // polling starts.
        waitUntil("the empty text", () -> history.emptyView != null && history.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aHistoryCardReopensThatSearch() {
        MainActivity main = mainWithSearches(2);
        ProcessDialogFragment reopened = TestSupport.reopenFirstCard(main);
        // Mode 1 marks a result screen reopened from history; a freshly picked photo uses mode 0
        // in MainActivityTest. Each seeded search holds two persons, which also matches the
        // deletion test: 4 persons remain after one of 3 searches is removed.
        assertEquals(1, reopened.requireArguments().getInt("mode"));
        assertEquals(2, reopened.recyclerView.getAdapter().getItemCount());
        assertTrue(((PersonAdapter) reopened.recyclerView.getAdapter()).items.size() == 2);
    }

    @Test
    public void deletingOneRemovesItsRowAndPersonsAndDeleteAllEmptiesBothTables() {
        MainActivity main = mainWithSearches(3);
        main.historyView1.performClick();
        HistoryDialogFragment history = history(main);
        HistoryAdapter adapter = (HistoryAdapter) history.recyclerView.getAdapter();
        // Row 1 is the middle of the three searches. It is bound first so its delete button
        // exists.
        RecyclerView.ViewHolder row = bindRow(history.recyclerView, 1);
        row.itemView.findViewById(R.id.mbDelete).performClick();
        waitUntil("the row removed", () -> adapter.getItemCount() == 2);
        assertEquals(2, TestSupport.searches(main));
        // Three searches with two persons each make 6 persons. Removing one leaves 2 searches and
        // 4 persons, so the delete also removes that search's persons.
        assertEquals("the deleted search's persons go with it", 4, persons(main));

        history.mbDeleteAll.performClick();
        // Idling lets the confirmation dialog be shown before ShadowDialog is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the positive button clears anything. Both tables must reach zero, and the dialog
        // then shows its empty text.
        waitUntil("everything cleared", () -> TestSupport.searches(main) == 0 && persons(main) == 0);
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
        assertFalse(confirm.isShowing());
    }

    /**
     * Counts the rows of the person table through TestSupport.io. The cursor is closed in finally
     * even if reading fails.
     */
    private static int persons(MainActivity main) {
        return TestSupport.io(() -> {
            android.database.Cursor cursor = me.caldedor.twinfinder.db.AppDatabase.Companion.getDatabase(main)
                    .query("SELECT COUNT(*) FROM person", null);
            try {
                cursor.moveToFirst();
                return cursor.getInt(0);
            } finally {
                cursor.close();
            }
        });
    }
}
