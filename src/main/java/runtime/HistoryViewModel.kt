package runtime

/** ProcessDialogFragment's lazily made preferences holder, read through getValue(). */
class HistoryViewModel(provider: () -> Any) : Lazy<Any> by lazy(provider)
