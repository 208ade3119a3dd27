/*
 * Runs Room queries on the history table directly on the calling thread: counting rows, deleting
 * one row by id, and reading the stored person-id string of one row. Queries are acquired from
 * Room's pool and released in finally blocks. Deletes reuse a SharedStatement that is acquired,
 * bound and released around a transaction.
 */
package app.dao;

import common.Converters;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryDao {
    public final Converters __longListConverter = new Converters(25);
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertionAdapterOfHistoryEntity;
    public final SharedStatement __preparedStmtOfDeleteById;
    public final SharedStatement __preparedStmtOfDeleteAll;

    public HistoryDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfHistoryEntity = new EntityInsertAdapter(this, roomDatabase, 0);
        this.__preparedStmtOfDeleteById = new SharedStatement(this, roomDatabase, 0);
        this.__preparedStmtOfDeleteAll = new SharedStatement(this, roomDatabase, 1);
    }

    public final int countHistory() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM history", 0);
        // This is Room's guard that the blocking call is not made inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // If there is no first row, the count falls back to 0.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /** Deletes the history row with this id. */
    public final void deleteById(long id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteById.acquire();
        statement.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            // The delete runs inside a transaction that is marked successful only after it
            // completes, so a throw ends the transaction without committing. The statement is
            // released even then, so the shared one can be reused.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(statement);
        }
    }

    public final String getPersonsIds(long j) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT personsIds FROM history WHERE id = ?", 1);
        acquire.bindLong(1, j);
        this.__db.assertNotSuspendingTransaction();
        String str = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                str = query.getString(0);
            }
            // Returns null when no row has this id.
            return str;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
