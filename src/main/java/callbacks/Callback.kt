package callbacks

/** A one-argument callback. */
interface Callback : (Any?) -> Any?
