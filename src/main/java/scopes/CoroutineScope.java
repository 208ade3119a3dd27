package scopes;

/** The scope a coroutine block runs in (kotlinx's CoroutineScope), under the name the code casts to. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
