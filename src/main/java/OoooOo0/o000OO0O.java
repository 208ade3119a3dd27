package OoooOo0;

/** The scope a coroutine block runs in (kotlinx's CoroutineScope), under the name the code casts to. */
public interface o000OO0O extends kotlinx.coroutines.CoroutineScope {
}
