package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Carries a query and its program to a QueryInterceptorDatabase call. Selector 0 calls OooOoO;
 * every other value calls OooO0O0.
 */
public final class OooO0o_2 implements Runnable {
    public final int OooOO0;
    public final QueryInterceptorDatabase OooOO0O;
    public final SupportSQLiteQuery OooOO0o;
    public final QueryInterceptorProgram OooOOO0;

    /**
     * The selector comes last here. The query and program seen at run time are the references
     * passed to this constructor.
     */
    public OooO0o_2(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery supportSQLiteQuery, QueryInterceptorProgram queryInterceptorProgram, int i) {
        this.OooOO0 = i;
        this.OooOO0O = queryInterceptorDatabase;
        this.OooOO0o = supportSQLiteQuery;
        this.OooOOO0 = queryInterceptorProgram;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooOO0;
        QueryInterceptorProgram queryInterceptorProgram = this.OooOOO0;
        SupportSQLiteQuery supportSQLiteQuery = this.OooOO0o;
        QueryInterceptorDatabase queryInterceptorDatabase = this.OooOO0O;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.OooOoO(queryInterceptorDatabase, supportSQLiteQuery, queryInterceptorProgram);
                return;
            default:
                QueryInterceptorDatabase.OooO0O0(queryInterceptorDatabase, supportSQLiteQuery, queryInterceptorProgram);
                return;
        }
    }
}
