package cache;

/** Glide's memory-size calculator, as the configuration holder refers to it (no member is called). */
public final class MemorySizeCalculator {
}
