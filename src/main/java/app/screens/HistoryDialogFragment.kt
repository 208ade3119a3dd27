/*
 * Shows the most recent history records in a title-less dialog. onViewCreated binds the list,
 * empty text, toolbar and delete-all button, so it must run before onStart, which uses those
 * lateinit views. Each onStart builds a Room query limited by a preference and observes it as
 * LiveData. It also wires the toolbar and delete-all clicks. onStop detaches that observation
 * again.
 */
package app.screens

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery
import app.dao.HistoryQueryCallable
import app.dialog.ViewModelLazy
import prefs.PreferencesHolder
import app.ui.AppProviderLambda
import app.ui.ListObserver
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import me.caldedor.twinfinder.R
import me.caldedor.twinfinder.db.AppDatabase

class HistoryDialogFragment : DialogFragment() {
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: MaterialTextView
    lateinit var toolbar: MaterialToolbar
    lateinit var mbDeleteAll: MaterialButton

    /**
     * The three lambdas call requireActivity only when invoked, so building them in the
     * constructor does not touch the activity.
     */
    init {
        // Shared activity-scoped view model; the returned lazy is not kept.
        @Suppress("UNCHECKED_CAST")
        createViewModelLazy(
            ViewModelLazy::class,
            ViewModelSourceLambda(this, 0) as () -> ViewModelStore,
            ConnectionListenerLambda(null, this, 0) as () -> CreationExtras,
            ViewModelSourceLambda(this, 1) as () -> ViewModelProvider.Factory,
        )
    }

    /**
     * The preferences holder is resolved on first use, which is the first onStart.
     */
    private val prefs: PreferencesHolder by lazy { AppProviderLambda.PROVIDER_3() as PreferencesHolder }

    /** The history rows observed since the last start. */
    private var historyRows: LiveData<*>? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) // Hide default dialog title
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.rv)
        emptyView = view.findViewById(R.id.mtvEmpty)
        toolbar = view.findViewById(R.id.toolbar)
        mbDeleteAll = view.findViewById(R.id.mbDeleteAll)
        // If the toolbar has no navigation icon, no tint is applied.
        toolbar.navigationIcon?.setTint(ContextCompat.getColor(requireContext(), R.color.seed))
    }

    override fun onStart() {
        super.onStart()

        val ctx = requireContext()

        val historyDao = AppDatabase.Companion.getDatabase(ctx).historyDao()

        // When "numOfRecords" is unset, up to 10 rows are shown.
        val limit = prefs.preferences.getInt("numOfRecords", 10)
        // The argument count 1 matches the query's single placeholder.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM history ORDER BY createdAt DESC LIMIT ?",
            1,
        )
        // The bind index is 1-based. For example, a limit of 25 yields the 25 newest rows by
        // createdAt.
        statement.bindLong(1, limit.toLong())
        // The query reruns whenever the history table changes, while this dialog is started. Its
        // view owns the observer, and the rows observed are dropped at stop.
        historyDao
            .__db
            .invalidationTracker
            .createLiveData(
                arrayOf<String>("history"),
                false,
                HistoryQueryCallable(historyDao, statement, 0),
            ).also { historyRows = it }.observe(
                viewLifecycleOwner,
                ListObserver(
                    this,
                    1,
                ),
            )

        toolbar.setNavigationOnClickListener(DialogClickListener(this, 1))

        mbDeleteAll.setOnClickListener(DialogClickListener(this, 0))
    }

    override fun onStop() {
        super.onStop()
        // The view lifecycle owner outlives stop and start. Without this, each restart would add
        // another live query delivering to a ListObserver.
        historyRows?.removeObservers(viewLifecycleOwner)
    }
}
