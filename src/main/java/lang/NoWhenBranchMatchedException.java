package lang;

/** Kotlin's error for a when that matched no branch; the number is the branch count. */
public final class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchMatchedException(int branches) {
        super("No branch of " + branches + " matched");
    }
}
