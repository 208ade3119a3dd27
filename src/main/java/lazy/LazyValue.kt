package lazy

/** A value made by the provider on the first getValue() call, then kept. */
class LazyValue(provider: () -> Any) : Lazy<Any> by lazy(provider)
