package dispatch

/** A dispatcher backed by an executor. */
interface ExecutorDispatcher : Dispatcher
