/*
 * Maps a value according to the integer kind fixed at construction. Kind 0 tests for null and kind
 * 1 casts to String. Kinds 2 and 3 cast to ContextElement and keep the result only if it is a
 * Dispatcher or an ExecutorDispatcher, otherwise null. Any other kind casts to Throwable and
 * returns null.
 */
package app.functional

import context.ContextElement

import dispatch.Dispatcher
import dispatch.ExecutorDispatcher

internal class CastFunction(
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                value == null
            }
            1 -> {
                value as String
            }
            2 -> {
                // The non-null cast throws before the type check if the value is null or not a
                // ContextElement.
                val extensionFunctionType = value as ContextElement
                if (extensionFunctionType is Dispatcher) extensionFunctionType else null
            }
            3 -> {
                val extensionFunctionType = value as ContextElement
                if (extensionFunctionType is ExecutorDispatcher) extensionFunctionType else null
            }
            else -> {
                value as Throwable
                null
            }
        }
    }

    companion object {
        @JvmField
        val IS_NULL = CastFunction(0)
        @JvmField
        val CAST_TO_CERT = CastFunction(2)
    }
}
