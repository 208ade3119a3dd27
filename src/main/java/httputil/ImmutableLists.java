package httputil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An unmodifiable copy of a list. */
public final class ImmutableLists {
    private ImmutableLists() {
    }

    public static List copyOf(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
