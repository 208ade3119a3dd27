package androidx.room;

/**
 * Selectors 0 to 4 each name one QueryInterceptorDatabase call; 5 and every other value reach
 * OooOOo.
 */
public final class OooO0OO_2 implements Runnable {
    public final int OooOO0;
    public final QueryInterceptorDatabase OooOO0O;

    public OooO0OO_2(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.OooOO0 = i;
        this.OooOO0O = queryInterceptorDatabase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooOO0;
        QueryInterceptorDatabase queryInterceptorDatabase = this.OooOO0O;
        // Adding a target needs a new case value, because callers passing 5 or higher land in the
        // default today.
        switch (i) {
            case 0:
                QueryInterceptorDatabase.OooOoo0(queryInterceptorDatabase);
                return;
            case 1:
                QueryInterceptorDatabase.OooOo(queryInterceptorDatabase);
                return;
            case 2:
                QueryInterceptorDatabase.OooOo0O(queryInterceptorDatabase);
                return;
            case 3:
                QueryInterceptorDatabase.OooOOoo(queryInterceptorDatabase);
                return;
            case 4:
                QueryInterceptorDatabase.OooOo0o(queryInterceptorDatabase);
                return;
            default:
                QueryInterceptorDatabase.OooOOo(queryInterceptorDatabase);
                return;
        }
    }
}
