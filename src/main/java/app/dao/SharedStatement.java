/*
 * Gives Room the SQL for a reusable delete statement, picked by mode; SharedSQLiteStatement
 * compiles it and hands the same statement back through acquire and release.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SharedStatement extends SharedSQLiteStatement {
    // 0: delete one history row, 1: delete all history, any other mode: delete all persons
    public final int mode;
    public final Object owner;

    public SharedStatement(Object owner, RoomDatabase roomDatabase, int mode) {
        super(roomDatabase);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM history WHERE id = ?";
            case 1:
                return "DELETE FROM history";
            default:
                // Every mode other than 0 and 1 clears the whole person table.
                return "DELETE FROM person";
        }
    }
}
