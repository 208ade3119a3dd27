package dispatch;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.scheduling.IoDispatcher;

/** The dispatchers the app launches on: IO (also INSTANCE) for storage and network, Main for the UI. */
public class IoDispatchers {
    public static final IoDispatcher IO = new IoDispatcher();
    public static final IoDispatcher INSTANCE = IO;
    public static final MainCoroutineDispatcher Main = Dispatchers.getMain();
}
