package dispatch;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

/** The dispatchers the app launches on: IO (also INSTANCE) for storage and network, Main for the UI. */
public class IoDispatchers {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher INSTANCE = IO;
    public static final MainCoroutineDispatcher Main = Dispatchers.getMain();
}
