package context

import kotlin.coroutines.CoroutineContext

/** An element of a coroutine context. */
interface ContextElement : CoroutineContext.Element
