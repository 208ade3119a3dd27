package app.coroutines;

/** The app's dispatchers (dispatch.IoDispatchers) under the name this code imports. */
public final class IoDispatchers extends dispatch.IoDispatchers {
}
