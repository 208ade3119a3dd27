/*
 * Hands out one process-wide Room database, building it on the first request and storing it in
 * AppDatabase.instance for later calls.
 */
package app.dao;

import text.StringsKt;

import android.content.Context;

import androidx.room.Room;

import com.bumptech.glide.KotlinChecks;

import java.util.Locale;

import me.caldedor.twinfinder.R;
import me.caldedor.twinfinder.db.AppDatabase;

public final class AppDatabaseProvider {
    public final AppDatabase getDatabase(Context context) {
        KotlinChecks.checkNotNullParameter(context, "context");
        // The shared instance is read without the lock. The lock is only taken while it is unset.
        // Under the lock it is read again, so only one instance is ever built.
        AppDatabase appDatabase = AppDatabase.instance;
        if (appDatabase == null) {
            synchronized (this) {
                appDatabase = AppDatabase.instance;
                if (appDatabase != null) {
                    return appDatabase;
                }
                // The database is built from the application context rather than from the context
                // passed in.
                Context applicationContext = context.getApplicationContext();
                KotlinChecks.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                String string = context.getString(R.string.app_name);
                KotlinChecks.checkNotNullExpressionValue(string, "context.getString(R.string.app_name)");
                // The file name comes from the app name: it is lower-cased with Locale.ROOT,
                // spaces become underscores, and ".db" is appended, so "My App" gives "my_app.db".
                String lowerCase = string.toLowerCase(Locale.ROOT);
                KotlinChecks.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // With destructive fallback, Room drops and recreates the tables when no migration
                // covers a schema version change, and the stored rows are lost.
                appDatabase = (AppDatabase) Room.databaseBuilder(applicationContext, AppDatabase.class, StringsKt.replace(lowerCase, " ", "_").concat(".db")).fallbackToDestructiveMigration().build();
                AppDatabaseProvider appDatabaseProvider = AppDatabase.Companion;
                // The instance is set inside the lock, so a thread waiting on the lock sees it on
                // its second read.
                AppDatabase.instance = appDatabase;
            }
        }
        return appDatabase;
    }
}
