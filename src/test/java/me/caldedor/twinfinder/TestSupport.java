package me.caldedor.twinfinder;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import app.screens.HistoryDialogFragment;
import app.screens.ProcessDialogFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import me.caldedor.twinfinder.activities.MainActivity;
import me.caldedor.twinfinder.db.AppDatabase;
import me.caldedor.twinfinder.db.HistoryEntity;
import me.caldedor.twinfinder.db.PersonEntity;

import prefs.PreferencesHolder;

/** What the tests share: waiting for background work, test images, and stored searches. */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds, while background threads go on. The clock
     * moves a frame at a time and the looper runs a bounded number of tasks a step, so a view that
     * keeps redrawing cannot hold the test in one idle call.
     */
    static void waitUntil(String what, BooleanSupplier condition) {
        for (int tries = 0; !condition.getAsBoolean(); tries++) {
            if (tries == 1000) {
                fail("timed out waiting for " + what);
            }
            step();
        }
    }

    /** Lets the app run for count steps, for checks that something did not happen. */
    static void steps(int count) {
        for (int i = 0; i < count; i++) {
            step();
        }
    }

    private static void step() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int task = 0; task < 200 && !main.isIdle(); task++) {
            main.runOneTask();
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs work on a background thread, as the app's database work runs, and gives its result. */
    static <T> T io(Callable<T> work) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            executor.shutdown();
        }
    }

    /** The number of stored searches. */
    static int searches(Context context) {
        return io(() -> AppDatabase.Companion.getDatabase(context).historyDao().countHistory());
    }

    /** The top fragment of the activity, once pending transactions have run. */
    static Fragment topFragment(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /**
     * Lets the next test open its own database. The old one is not closed: background work of the
     * ending test may still be opening it, and closing would wait on that.
     */
    static void closeDatabase() {
        AppDatabase.instance = null;
    }

    /** A JPEG of one colour outside the app's cache folder, as a gallery photo. */
    static Uri photo(Context context, String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the button with its permissions granted, and answers the gallery or camera it opens. */
    static void answer(MainActivity main, View button, int resultCode, Intent data) {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        button.performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, resultCode, data);
    }

    /** Picks the photo in the gallery that "Select photo" opens. */
    static void pick(MainActivity main, Uri photo) {
        answer(main, main.selectPhotoButton, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** A main screen opened after count searches were stored, with the history listing up to three. */
    static MainActivity mainWithSearches(int count) {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        new PreferencesHolder(first).preferences.edit().putInt("numOfRecords", 3).apply();
        storeSearches(first, count, "file:///none.png");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The history screen on top, once its list is filled. */
    static HistoryDialogFragment history(MainActivity main) {
        HistoryDialogFragment history = (HistoryDialogFragment) topFragment(main);
        waitUntil("the history list", () -> history.recyclerView != null && history.recyclerView.getAdapter() != null);
        return history;
    }

    /** Taps the first card of the history, and gives the result screen it opens once its matches are listed. */
    static ProcessDialogFragment reopenFirstCard(MainActivity main) {
        main.historyView1.performClick();
        bindRow(history(main).recyclerView, 0).itemView.performClick();
        ProcessDialogFragment result = (ProcessDialogFragment) topFragment(main);
        waitUntil("its matches", () -> result.recyclerView != null && result.recyclerView.getAdapter() != null);
        return result;
    }

    /** Taps the toolbar's navigation button, the screen's close button. */
    static void close(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
                return;
            }
        }
        fail("no close button");
    }

    /**
     * Holds the app's next request on a loopback port until the user has left, then answers it with
     * the status and body. ask makes the request, given the port's address. Gives what the app threw
     * and did not catch, once it has read the answer (or kept the connection for two seconds).
     */
    static List<Throwable> leaveBeforeTheAnswer(Consumer<String> ask, Runnable leave, String status, String body) throws IOException {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch left = new CountDownLatch(1);
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread answer = new Thread(() -> {
                try (Socket request = slow.accept()) {
                    asked.countDown();
                    left.await();
                    request.getOutputStream().write(("HTTP/1.1 " + status + "\r\nConnection: close\r\nContent-Length: "
                            + body.length() + "\r\n\r\n" + body).getBytes());
                    request.setSoTimeout(2000);
                    while (request.getInputStream().read() != -1) {
                        // the rest of the request, until the app has read the answer and hung up
                    }
                } catch (SocketTimeoutException e) {
                    // the app keeps the connection open
                } catch (Exception e) {
                    crashes.add(e);
                }
            });
            answer.start();
            ask.accept("http://" + slow.getInetAddress().getHostAddress() + ":" + slow.getLocalPort());
            waitUntil("the request sent", () -> asked.getCount() == 0);
            leave.run();
            left.countDown();
            waitUntil("the answer read", () -> !answer.isAlive());
            steps(20);
            return crashes;
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** A row of the list, bound to the item at position. */
    static RecyclerView.ViewHolder bindRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, position);
        return row;
    }

    /** Stores count searches of two persons each, as the result screen stores them; newest last. */
    static void storeSearches(Context context, int count, String thumbnail) {
        io(() -> {
        AppDatabase db = AppDatabase.Companion.getDatabase(context);
        for (int i = 0; i < count; i++) {
            List<PersonEntity> persons = new ArrayList<>(Arrays.asList(
                    new PersonEntity(0L, "Person " + i + "a", "famous/a.png", 87.654, "1999", "1970-01-01", "female", "test", thumbnail, thumbnail),
                    new PersonEntity(0L, "Person " + i + "b", "famous/b.png", 50.5, "2001", "1980-01-01", "male", "test", thumbnail, thumbnail)));
            List ids = db.personDao().insertAll(persons);
            String uri = photo(context, "search" + i, Color.rgb(40 * i, 200, 100)).toString();
            db.historyDao().__insertionAdapterOfHistoryEntity.insert(new HistoryEntity(0L, 1000L * (i + 1), uri, ids));
        }
        return null;
        });
    }
}
