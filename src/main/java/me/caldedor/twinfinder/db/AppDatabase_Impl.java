/*
 * Concrete Room database that lazily builds one HistoryDao and one PersonDao per instance and
 * creates an invalidation tracker that observes the two tables. It also wires a
 * DatabaseSchemaDelegate into a RoomOpenHelper, which the configured SQLite helper factory uses as
 * its open callback. The static accessors let the delegate reach RoomDatabase's protected callback
 * list, database field and tracker setup while the database opens. clearAllTables empties both
 * tables in one transaction and then compacts the file.
 */
package me.caldedor.twinfinder.db;

import app.dao.DatabaseSchemaDelegate;
import app.dao.HistoryDao;
import app.dao.PersonDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Both cached DAOs start null. Volatile makes a DAO published under the lock visible to the
     * unlocked fast-path read in the accessors.
     */
    public volatile HistoryDao cachedHistoryDao;
    public volatile PersonDao cachedPersonDao;

    @Override // me.caldedor.twinfinder.db.AppDatabase
    public final HistoryDao historyDao() {
        HistoryDao historyDao;
        // This fast path takes no lock. Once set, the field is never reset, so later calls return
        // the same DAO.
        if (this.cachedHistoryDao != null) {
            return this.cachedHistoryDao;
        }
        synchronized (this) {
            try {
                // The field is checked again under the lock because another thread may have
                // created the DAO between the first check and taking the monitor; without this,
                // two DAOs could be built.
                if (this.cachedHistoryDao == null) {
                    this.cachedHistoryDao = new HistoryDao(this);
                }
                historyDao = this.cachedHistoryDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return historyDao;
    }

    @Override // me.caldedor.twinfinder.db.AppDatabase
    public final PersonDao personDao() {
        PersonDao cachedDao;
        // Same double-checked pattern as historyDao: one PersonDao per database instance.
        if (this.cachedPersonDao != null) {
            return this.cachedPersonDao;
        }
        synchronized (this) {
            try {
                if (this.cachedPersonDao == null) {
                    this.cachedPersonDao = new PersonDao(this);
                }
                cachedDao = this.cachedPersonDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cachedDao;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Room throws here when called on the main thread, because the deletes and VACUUM below
        // block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction, so if either statement throws, neither deletion
            // is committed.
            writableDatabase.execSQL("DELETE FROM `history`");
            writableDatabase.execSQL("DELETE FROM `person`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally, after the transaction ends. A FULL checkpoint copies
            // write-ahead-log pages into the main file so the following VACUUM can shrink it. The
            // cursor is closed at once because only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction, such as one a caller opened around this call, is still active.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // There are no view-to-table mappings or shadow tables, so both maps stay empty, and only
        // history and person are tracked for changes.
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> map2 = new HashMap<>(0);
        return new InvalidationTracker(this, map, map2, "history", "person");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        DatabaseSchemaDelegate databaseSchemaDelegate = new DatabaseSchemaDelegate(this);
        // RoomOpenHelper hands create, open and migration events to the schema delegate and checks
        // the two hash strings against the schema identity stored in the opened database.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, databaseSchemaDelegate,
                "0a80d42d8d521ba2f04a895a202ddb04", "028834de2c7dc2bb8b946fe116858ae9");
        // The helper is built from the configuration's context and file name, with the
        // RoomOpenHelper as its callback, so SQLite lifecycle events reach the delegate.
        SupportSQLiteOpenHelper.Configuration.Builder builderBuilder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builderBuilder.name(databaseConfiguration.name);
        builderBuilder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builderBuilder.build());
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        List list = Collections.EMPTY_LIST;
        HashMap map = new HashMap();
        map.put(HistoryDao.class, list);
        map.put(PersonDao.class, list);
        return map;
    }

    // Accessors for the protected RoomDatabase state, used by the schema delegate.
    public static List getCallbacksOnCreate(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksOnMigration(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksOnOpen(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Lets the delegate start table-change tracking on a database it has just opened.
     */
    public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    /**
     * Stores the database handed to the delegate in RoomDatabase's mDatabase field.
     */
    public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        return new ArrayList<>();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
}
