package app.dialog

import androidx.lifecycle.ViewModel

/** The history dialog's view model; it holds no state of its own. */
class ViewModelLazy : ViewModel()
