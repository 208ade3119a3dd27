package lambda;

import kotlin.coroutines.Continuation;

/** The app's coroutine base (lambdas.SuspendLambda) under the name some blocks import. */
public abstract class SuspendLambda extends lambdas.SuspendLambda {
    public SuspendLambda(Continuation completion) {
        super(completion);
    }
}
