/*
 * When invoked, hands the fragment's current recyclerView and the stored PersonAdapter to
 * ProcessDialogFragment.setupRecyclerView. The Context argument is unused.
 */
package app.screens

import android.content.Context
import app.db.PersonAdapter
import kotlin.jvm.internal.Lambda

class RecyclerRefreshTask(
    private val fragment: ProcessDialogFragment,
    private val callback: PersonAdapter,
) : Lambda<Unit>(1), Function1<Context, Unit> {

    override fun invoke(p1: Context) {
        val f = fragment
        // Reading the field here picks up the fragment's view as it is now.
        val rv = f.recyclerView
        ProcessDialogFragment.setupRecyclerView(f, rv, callback)
    }
}
