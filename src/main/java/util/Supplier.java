package util;

/** Glide's lazily computed value. */
public interface Supplier<T> {
    T get();
}
