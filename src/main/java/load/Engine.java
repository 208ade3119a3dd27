package load;

/** Glide's load engine, as the configuration holders refer to it (no member is called). */
public final class Engine {
}
