/*
 * Declares the Room database holding the history and person tables at schema version 2, with
 * Converters applied to column types, and exposes one DAO accessor per table for a concrete
 * subclass to implement.
 */
package me.caldedor.twinfinder.db;

import converters.Converters;

import app.dao.AppDatabaseProvider;
import app.dao.HistoryDao;
import app.dao.PersonDao;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@TypeConverters({Converters.class})
@Database(entities = {HistoryEntity.class, PersonEntity.class}, exportSchema = false, version = 2)
public abstract class AppDatabase extends RoomDatabase {
    public static final AppDatabaseProvider Companion = new AppDatabaseProvider();
    public static volatile AppDatabase instance;

    public abstract HistoryDao historyDao();

    public abstract PersonDao personDao();
}
