package androidx.room;

/**
 * Pairs a database with a string. Selector 0 calls OooOoOO and any other value calls OooOoO0; both
 * receive the same string.
 */
public final class OooOO0_2 implements Runnable {
    public final int OooOO0;
    public final QueryInterceptorDatabase OooOO0O;
    public final String OooOO0o;

    public OooOO0_2(QueryInterceptorDatabase queryInterceptorDatabase, String str, int i) {
        this.OooOO0 = i;
        this.OooOO0O = queryInterceptorDatabase;
        this.OooOO0o = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooOO0;
        String str = this.OooOO0o;
        QueryInterceptorDatabase queryInterceptorDatabase = this.OooOO0O;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.OooOoOO(queryInterceptorDatabase, str);
                return;
            default:
                QueryInterceptorDatabase.OooOoO0(queryInterceptorDatabase, str);
                return;
        }
    }
}
