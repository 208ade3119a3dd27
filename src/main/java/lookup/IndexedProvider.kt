package lookup

/** Gives the value at an index. */
fun interface IndexedProvider {
    fun getValue(index: Int): Any?
}
