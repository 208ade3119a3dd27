package OoooOOO;

import java.util.List;

import kotlin.text.StringsKt;
import parsing.TextLine;

/** Kotlin's string helpers under the name the code uses; each hands on to kotlin.text. */
public final class o00000O {
    private o00000O() {
    }

    /** Splits text at any of the delimiters. */
    public static List<String> oo000o(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean OoooOoO(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The line's text inside the given source. */
    public static String o0ooOO0(CharSequence source, TextLine line) {
        return source.subSequence(line.start, line.end).toString();
    }
}
