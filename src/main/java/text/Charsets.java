package text;

import java.nio.charset.Charset;

/** Kotlin's charset constants under the name the code imports. */
public final class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}
