package dispatch;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.scheduling.OooO0o_2;

/** The dispatchers the app launches on: IO (also INSTANCE) for storage and network, Main for the UI. */
public class IoDispatchers {
    public static final OooO0o_2 IO = new OooO0o_2();
    public static final OooO0o_2 INSTANCE = IO;
    public static final MainCoroutineDispatcher Main = Dispatchers.getMain();
}
