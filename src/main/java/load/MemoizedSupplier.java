package load;

import util.Supplier;

/** Computes the wrapped supplier's value once, on the first get(), and keeps it. */
public final class MemoizedSupplier<T> implements Supplier<T> {
    private final Supplier<T> supplier;
    private volatile T value;

    public MemoizedSupplier(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public T get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = supplier.get();
                }
            }
        }
        return value;
    }
}
