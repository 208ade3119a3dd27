package app.random;

/** A source of random numbers. */
public abstract class Random {
    /** A number from from (included) to until (excluded). */
    public abstract int nextInt(int from, int until);
}
