/*
 * Static shims over kotlin.text for Java callers that cannot use Kotlin's default arguments.
 * endsWith, replace and split always pass ignoreCase false, and split passes no limit. The two
 * indexOf methods decode a default-argument mask themselves.
 */
package text;

import java.util.List;

/** Kotlin's string functions under the name the code imports; each hands on to kotlin.text. */
public class StringsKt {
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix) {
        return kotlin.text.StringsKt.endsWith(text, suffix, false);
    }

    /** indexOf with Kotlin's default-argument mask: bit 2 takes startIndex 0, bit 4 no ignoreCase. */
    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        // With mask 6 both defaults apply, so the search starts at 0 and is case-sensitive
        // whatever the caller passed; with mask 0 both arguments are used as given.
        return kotlin.text.StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        // A limit of 0 keeps every piece, including empty ones, so "a,,b" split on "," gives [a,
        // "", b].
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
