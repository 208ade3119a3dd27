package app.text;

/** The string functions (text.StringsKt) under the name PersonAdapter imports. */
public final class StringsKt extends text.StringsKt {
}
