package text;

/** The string functions (StringsKt) under the name the typing animations import. */
public final class StringExtensions extends StringsKt {
}
