/*
 * Reads history rows into HistoryEntity objects for a Room query bound elsewhere, as a Callable so
 * the read can run wherever the caller schedules it. Both modes run the same mapping: each row's
 * id, createdAt, imageUri and personsIds columns become one entity. The cursor is closed after
 * each read, while the query itself is kept until the callable is finalized.
 */
package app.dao;

import common.Converters;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import me.caldedor.twinfinder.db.HistoryEntity;

public final class HistoryQueryCallable implements Callable {
    /**
     * Selects a branch in queryHistory, call and finalize; every mode does the same work.
     */
    public final int mode;
    public final HistoryDao this$0;
    /**
     * The query is owned by this callable and released only in finalize, so call can be made
     * repeatedly with the same query.
     */
    public final RoomSQLiteQuery $_statement;

    public HistoryQueryCallable(HistoryDao historyDao, RoomSQLiteQuery roomSQLiteQuery, int mode) {
        this.mode = mode;
        this.this$0 = historyDao;
        this.$_statement = roomSQLiteQuery;
    }

    public final ArrayList queryHistory() {
        switch (mode) {
            case 0:
                {
                    Cursor query = DBUtil.query(this.this$0.__db, this.$_statement, false, null);
                    ArrayList arrayList;
                    try {
                        // Columns are found by name, so the select may list them in any order or
                        // add others; a missing column throws before any row is read.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "imageUri");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "personsIds");
                        // The list is sized to the row count; with no rows the result is an empty
                        // list, never null.
                        arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            long j = query.getLong(columnIndexOrThrow);
                            long j2 = query.getLong(columnIndexOrThrow2);
                            String string = query.getString(columnIndexOrThrow3);
                            String string2 = query.getString(columnIndexOrThrow4);
                            this.this$0.__longListConverter.getClass();
                            // Converts the stored personsIds text into the entity's list of ids.
                            ArrayList personIds = Converters.toLongList(string2);
                            arrayList.add(new HistoryEntity(j, j2, string, personIds));
                        }
                    } finally {
                        // Closing in finally frees the cursor even if mapping a row throws.
                        query.close();
                    }
                    return arrayList;
                }
            default:
                {
                    Cursor query = DBUtil.query(this.this$0.__db, this.$_statement, false, null);
                    ArrayList arrayList;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "imageUri");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "personsIds");
                        arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            long j = query.getLong(columnIndexOrThrow);
                            long j2 = query.getLong(columnIndexOrThrow2);
                            String string = query.getString(columnIndexOrThrow3);
                            String string2 = query.getString(columnIndexOrThrow4);
                            this.this$0.__longListConverter.getClass();
                            ArrayList personIds = Converters.toLongList(string2);
                            arrayList.add(new HistoryEntity(j, j2, string, personIds));
                        }
                    } finally {
                        query.close();
                    }
                    return arrayList;
                }
        }
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return queryHistory();
            default:
                return queryHistory();
        }
    }

    @Override
    public final void finalize() {
        switch (mode) {
            case 0:
                this.$_statement.release();
                return;
            default:
                this.$_statement.release();
                return;
        }
    }
}
