/*
 * A stateless folding step for coroutine contexts: each call adds one element to the accumulated
 * context through plus, which replaces any element with the same key.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Folds context elements into an accumulated context, as CoroutineContext.plus does. */
public final class ContextPlusFolder implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public static final ContextPlusFolder INSTANCE = new ContextPlusFolder();

    @Override
    public CoroutineContext invoke(CoroutineContext accumulated, CoroutineContext.Element element) {
        return accumulated.plus(element);
    }
}
