package OoooOo0

/** Something resumed with a result. */
interface o0000oo {
    fun resumeWith(result: Any?)
}
