package app.util;

import app.random.Random;
import app.ranges.IntRange;

/** A random number in a range, both ends included; an empty range is refused. */
public final class RandomRanges {
    private RandomRanges() {
    }

    public static int nextInt(Random random, IntRange range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range.first + ".." + range.last);
        }
        return range.last < Integer.MAX_VALUE ? random.nextInt(range.first, range.last + 1)
                : range.first > Integer.MIN_VALUE ? random.nextInt(range.first - 1, range.last) + 1
                : random.nextInt(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
}
