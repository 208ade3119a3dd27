/*
 * Iterates a SeededSequence lazily: the first element comes from seedFunction, each later one from
 * nextFunction applied to the previous element, and the first null result ends the iteration.
 */
package app.functional

internal class GeneratorIterator<out T: Any>(private val sequence: SeededSequence<T>) : Iterator<T> {

    private var nextValue: T? = null
    private var state = -2 // -2 for initial unknown value, -1 for next unknown value, 0 for done, 1 for continue

    private fun calcNext() {
        // The !! holds because state becomes -1 only after a non-null value was returned; e.g.
        // seed 5 then null yields 5 once, after which hasNext is false.
        nextValue = if (state == -2) sequence.seedFunction() else sequence.nextFunction(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun next(): T {
        if (state < 0) {
            calcNext()
        }

        if (state == 0) {
            throw kotlin.NoSuchElementException()
        }

        val result = nextValue
        state = -1
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            calcNext()
        }

        return state == 1
    }
}
