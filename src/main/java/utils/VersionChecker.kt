/*
 * Decides whether a stored version name is newer than the installed one by comparing their numeric
 * parts from left to right, so "1.10" counts as newer than "1.9".
 */
package utils

/** Compares dotted version names number by number; a missing part counts as 0. */
object VersionChecker {
    @JvmStatic
    fun isUpdateAvailable(storedVersion: String?, installedVersion: String?): Boolean {
        val stored = parts(storedVersion)
        val installed = parts(installedVersion)
        for (i in 0 until maxOf(stored.size, installed.size)) {
            val s = stored.getOrElse(i) { 0 }
            val c = installed.getOrElse(i) { 0 }
            if (s != c) return s > c
        }
        // When every part is equal, as with "1.2" against "1.2.0", there is no update.
        return false
    }

    /**
     * Each part keeps only its leading digits, so "2.3-beta" gives [2, 3], and a null or blank
     * name gives [0].
     */
    private fun parts(version: String?): List<Int> =
        version.orEmpty().trim().split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
}
