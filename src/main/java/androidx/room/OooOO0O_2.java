package androidx.room;

/**
 * Selectors 0 to 3 map to distinct QueryInterceptorStatement calls; 4 and any other value go to
 * OooO0O0.
 */
public final class OooOO0O_2 implements Runnable {
    public final int OooOO0;
    public final QueryInterceptorStatement OooOO0O;

    public OooOO0O_2(QueryInterceptorStatement queryInterceptorStatement, int i) {
        this.OooOO0 = i;
        this.OooOO0O = queryInterceptorStatement;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooOO0;
        QueryInterceptorStatement queryInterceptorStatement = this.OooOO0O;
        // Each branch returns right after its call, so exactly one target runs per invocation.
        switch (i) {
            case 0:
                QueryInterceptorStatement.OooOOoo(queryInterceptorStatement);
                return;
            case 1:
                QueryInterceptorStatement.OooOOo(queryInterceptorStatement);
                return;
            case 2:
                QueryInterceptorStatement.OooOo00(queryInterceptorStatement);
                return;
            case 3:
                QueryInterceptorStatement.OooOo0(queryInterceptorStatement);
                return;
            default:
                QueryInterceptorStatement.OooO0O0(queryInterceptorStatement);
                return;
        }
    }
}
