package holder

/** Holds a source whose value is read on demand. */
class SourceHolder(val source: Source) {
    fun interface Source {
        fun value(): Any?
    }
}
