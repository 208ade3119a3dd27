package app.lang;

/** Joins a base path and a name. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String join(String base, String name) {
        return base.concat(name);
    }
}
