/*
 * Supplies the fragment's activity ViewModelStore for case 0 and the activity's default factory
 * for any other case. The activity is looked up at each call, and requireActivity throws if the
 * fragment is detached.
 */
package app.screens

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ViewModelSourceLambda(
    private val fragment: Fragment,
    private val caseId: Int,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any = when (caseId) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
