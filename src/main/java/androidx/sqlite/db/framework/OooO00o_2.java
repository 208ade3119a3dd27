package androidx.sqlite.db.framework;

import OoooO00.oo0o0Oo_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A CursorFactory that forwards each newCursor call, with all four framework arguments, to
 * FrameworkSQLiteDatabase.
 */
public final class OooO00o_2 implements SQLiteDatabase.CursorFactory {
    public final int OooO00o;
    public final Object OooO0O0;

    public OooO00o_2(Object obj, int i) {
        this.OooO00o = i;
        this.OooO0O0 = obj;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        int i = this.OooO00o;
        Object obj = this.OooO0O0;
        // Selector 0 needs a SupportSQLiteQuery, and any other value casts to oo0o0Oo_2. A wrong
        // type throws ClassCastException inside newCursor.
        switch (i) {
            case 0:
                return FrameworkSQLiteDatabase.OooO0O0((SupportSQLiteQuery) obj, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
            default:
                return FrameworkSQLiteDatabase.OooOOo((oo0o0Oo_2) obj, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
