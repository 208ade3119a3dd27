package dispatch;

/** The scope a coroutine block runs in (kotlinx's CoroutineScope), under the name the code casts to. */
public interface ChainResult extends kotlinx.coroutines.CoroutineScope {
}
