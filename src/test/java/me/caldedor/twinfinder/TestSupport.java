package me.caldedor.twinfinder;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.caldedor.twinfinder.db.AppDatabase;
import me.caldedor.twinfinder.db.HistoryEntity;
import me.caldedor.twinfinder.db.PersonEntity;

/** What the tests share: waiting for background work, test images, and stored searches. */
final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, while background threads go on. */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A JPEG of one colour in the cache folder, as a picked photo. */
    static Uri photo(Context context, String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file);
    }

    /** Stores count searches of two persons each, as the result screen stores them; newest last. */
    static void storeSearches(Context context, int count, String thumbnail) throws IOException {
        AppDatabase db = AppDatabase.Companion.getDatabase(context);
        for (int i = 0; i < count; i++) {
            List<PersonEntity> persons = new ArrayList<>(Arrays.asList(
                    new PersonEntity(0L, "Person " + i + "a", "famous/a.png", 87.654, "1999", "1970-01-01", "female", "test", thumbnail, thumbnail),
                    new PersonEntity(0L, "Person " + i + "b", "famous/b.png", 50.5, "2001", "1980-01-01", "male", "test", thumbnail, thumbnail)));
            List ids = db.personDao().insertAll(persons);
            String uri = photo(context, "search" + i, Color.rgb(40 * i, 200, 100)).toString();
            db.historyDao().__insertionAdapterOfHistoryEntity.insert(new HistoryEntity(0L, 1000L * (i + 1), uri, ids));
        }
    }
}
