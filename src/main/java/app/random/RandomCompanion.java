/*
 * Offers one shared Random that hands each nextInt call to Kotlin's default generator.
 */
package app.random;

/** The default random source, Kotlin's Random.Default. */
public final class RandomCompanion {
    public static final Random Default = new Random() {
        @Override
        public int nextInt(int from, int until) {
            // Kotlin throws when until is not above from.
            return kotlin.random.Random.Default.nextInt(from, until);
        }
    };

    private RandomCompanion() {
    }
}
