package Oooo0o0;

import kotlin.coroutines.Continuation;

/** The app's coroutine base (lambdas.SuspendLambda) under the name some blocks import. */
public abstract class o000OO extends lambdas.SuspendLambda {
    public o000OO(Continuation completion) {
        super(completion);
    }
}
