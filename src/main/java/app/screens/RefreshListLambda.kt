/*
 * Copies the given rows and posts a UiActionRunnable with the copy, the dialog and the case 21 to
 * the main-thread executor. The Context argument is unused.
 */
package app.screens

import android.content.Context
import androidx.browser.trusted.UiActionRunnable
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Lambda

class RefreshListLambda(
    private val items: List<*>,
    private val dialogFragment: HistoryDialogFragment,
) : Lambda<Unit>(1), Function1<Context, Unit> {

    override fun invoke(p1: Context) {
        // The copy keeps later changes to the source list out of the posted work.
        val newList = mutableListOf<Any?>().apply { addAll(items) }
        val f = dialogFragment
        // requireContext throws if the dialog is detached when this runs.
        ContextCompat.getMainExecutor(f.requireContext()).execute(UiActionRunnable(newList, f, 21))
    }
}
