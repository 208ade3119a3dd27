/*
 * Room open-helper delegate for schema version 2 of a database with two tables, history and
 * person. Room calls createAllTables on a fresh file, dropAllTables on a destructive migration,
 * and onValidateSchema to check the live tables against the expected layout. The lifecycle hooks
 * forward to the callback lists held by the AppDatabase_Impl given to the constructor, and onOpen
 * also hands that instance the open connection. Each column is defined twice, as DDL in
 * createAllTables and as TableInfo in onValidateSchema, so a change to one must be mirrored in the
 * other or validation fails.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import me.caldedor.twinfinder.db.AppDatabase_Impl;

public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Generated database instance whose callback lists the hooks read and whose connection and
     * invalidation tracker are set in onOpen.
     */
    public final AppDatabase_Impl database;

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps a repeated call from failing on tables that are already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER NOT NULL, `imageUri` TEXT NOT NULL, `personsIds` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `person` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `full_path` TEXT NOT NULL, `percent` REAL NOT NULL, `photo_taken` TEXT NOT NULL, `dob` TEXT NOT NULL, `gender` TEXT NOT NULL, `source` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `full_image` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row keeps exactly one identity hash in room_master_table,
        // which Room reads back on later opens to compare with the compiled schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a80d42d8d521ba2f04a895a202ddb04')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `history`");
        db.execSQL("DROP TABLE IF EXISTS `person`");
        // Callbacks are told only after both tables are gone; a null list means none were
        // registered and nothing is notified.
        List list = AppDatabase_Impl.getCallbacksOnMigration(database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        List list = AppDatabase_Impl.getCallbacksOnCreate(database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker set up before any callback runs,
        // so onOpen callbacks already see a usable database.
        AppDatabase_Impl.setDatabase(database, db);
        AppDatabase_Impl.initInvalidationTracker(database, db);
        List list = AppDatabase_Impl.getCallbacksOnOpen(database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(db);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap hashMap = new HashMap(4);
        // After name and type come notNull true and the primary-key position, 1 for id and 0 for
        // every other column, matching the NOT NULL and PRIMARY KEY in the DDL.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
        hashMap.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, (String) null, 1));
        hashMap.put("imageUri", new TableInfo.Column("imageUri", "TEXT", true, 0, (String) null, 1));
        hashMap.put("personsIds", new TableInfo.Column("personsIds", "TEXT", true, 0, (String) null, 1));
        // The two empty sets declare no foreign keys and no indices, so an index present on the
        // live table makes the comparison fail.
        TableInfo tableInfo = new TableInfo("history", hashMap, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(db, "history");
        // history is checked first; on a mismatch the method returns at once with both layouts in
        // the message, and person is not inspected.
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "history(me.caldedor.twinfinder.db.HistoryEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(10);
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
        hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String) null, 1));
        hashMap2.put("full_path", new TableInfo.Column("full_path", "TEXT", true, 0, (String) null, 1));
        hashMap2.put("percent", new TableInfo.Column("percent", "REAL", true, 0, (String) null, 1));
        hashMap2.put("photo_taken", new TableInfo.Column("photo_taken", "TEXT", true, 0, (String) null, 1));
        hashMap2.put("dob", new TableInfo.Column("dob", "TEXT", true, 0, (String) null, 1));
        hashMap2.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, (String) null, 1));
        hashMap2.put("source", new TableInfo.Column("source", "TEXT", true, 0, (String) null, 1));
        hashMap2.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, (String) null, 1));
        hashMap2.put("full_image", new TableInfo.Column("full_image", "TEXT", true, 0, (String) null, 1));
        TableInfo tableInfo2 = new TableInfo("person", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo read2 = TableInfo.read(db, "person");
        // Success is reported only here, once both tables have matched.
        if (tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(true, (String) null);
        }
        return new RoomOpenHelper.ValidationResult(false, "person(me.caldedor.twinfinder.db.PersonEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
    }

    public DatabaseSchemaDelegate(AppDatabase_Impl appDatabase_Impl) {
        // Passes 2 to Room as the schema version this delegate describes.
        super(2);
        this.database = appDatabase_Impl;
    }
}
