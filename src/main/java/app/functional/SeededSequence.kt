package app.functional

/** The sequence seed, next(seed), next(next(seed)), ... that ends at the first null. */
internal class SeededSequence<T : Any>(
    val seedFunction: () -> T?,
    val nextFunction: (T) -> T?,
) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
