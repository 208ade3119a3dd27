/*
 * Deletes one history record and the person rows it lists, then posts an update to the history
 * adapter on the UI thread. The class is a hand-written suspend lambda. invoke builds a fresh copy
 * through create and runs its body synchronously. The body reads the comma-separated person ids
 * stored on the history row before deleting anything.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.db

import android.app.Activity
import androidx.core.content.res.AdapterRunnable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import me.caldedor.twinfinder.db.AppDatabase
import me.caldedor.twinfinder.db.HistoryEntity

class DeleteHistoryLambda(
    private val contextHolder: HistoryAdapter,
    private val historyEntity: HistoryEntity,
    private val position: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The result of invokeSuspend is dropped, and Unit is returned whatever it returns.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as DeleteHistoryLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any {
        val db = AppDatabase.Companion.getDatabase(contextHolder.context)

        val ids = db.historyDao()
        // For example, "3,7,12" becomes [3, 7, 12]. An empty string or any non-numeric piece makes
        // toLong throw NumberFormatException before any row is deleted.
        val idList = ids.getPersonsIds(historyEntity.historyId).split(",").map { it.toLong() }

        db.personDao().deleteByIds(idList)
        val dh = db.historyDao()
        // The history row goes last because its id list must be read first.
        dh.deleteById(historyEntity.historyId)
        (contextHolder.context as Activity).runOnUiThread(AdapterRunnable(contextHolder, position, 2))
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST")
        DeleteHistoryLambda(contextHolder, historyEntity, position, completion as Continuation<Any?>)
}
