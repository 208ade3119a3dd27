package executor;

/** Glide's task executor, as the configuration holder refers to it (no member is called). */
public final class TaskExecutor {
}
