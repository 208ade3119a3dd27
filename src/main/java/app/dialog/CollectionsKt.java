/*
 * Builds one string: the prefix, then each element's text with the separator only between
 * neighbours, then the postfix. A null prefix or postfix counts as empty.
 */
package app.dialog;

import java.util.Iterator;

/** Joins the elements' texts with a separator, between an optional prefix and postfix. */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static String joinToString(Iterable<?> elements, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int defaultsMask) {
        StringBuilder text = new StringBuilder(prefix == null ? "" : prefix);
        Iterator<?> it = elements.iterator();
        while (it.hasNext()) {
            text.append(it.next());
            // Checking hasNext after appending leaves no trailing separator, so [a, b] with ", "
            // gives "a, b".
            if (it.hasNext()) {
                text.append(separator);
            }
        }
        return text.append(postfix == null ? "" : postfix).toString();
    }
}
