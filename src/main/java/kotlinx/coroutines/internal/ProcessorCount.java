package kotlinx.coroutines.internal;

/** The processor count that system-property limits are read against. */
public final class ProcessorCount {
    public static final int AVAILABLE = Runtime.getRuntime().availableProcessors();

    private ProcessorCount() {
    }
}
