package concurrent;

/** Kotlin's radix check and suppressed-exception helper, handing on to the Kotlin library. */
public final class CertificateCleaner {
    private CertificateCleaner() {
    }

    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(target, suppressed);
    }
}
