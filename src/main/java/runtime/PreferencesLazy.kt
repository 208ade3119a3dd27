package runtime

/** ProcessDialogFragment's lazily made preferences holder, read through getValue(). */
class PreferencesLazy(provider: () -> Any) : Lazy<Any> by lazy(provider)
