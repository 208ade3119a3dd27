package app.dialog;

import java.util.Collection;

/** The size of a collection, or 10 as a first capacity for any other iterable. */
public final class ListUtils {
    private ListUtils() {
    }

    public static int sizeOf(Iterable<?> elements) {
        return elements instanceof Collection ? ((Collection<?>) elements).size() : 10;
    }
}
