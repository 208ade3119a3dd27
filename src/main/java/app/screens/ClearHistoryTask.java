/*
 * Deletes stored history and then stored persons, as a coroutine body bound to a
 * HistoryDialogFragment. create builds a fresh task for each run, and invoke runs invokeSuspend
 * and returns Unit. invokeSuspend runs the history DAO's prepared delete statement, then the
 * person DAO's shared statement, each in its own transaction. The fragment must stay attached,
 * because each phase calls requireContext to look up the database.
 */
package app.screens;

import kotlin.coroutines.Continuation;

import app.dao.AppDatabaseProvider;
import app.dao.HistoryDao;
import app.dao.PersonDao;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bumptech.glide.KotlinIntrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.SuspendLambda;

import me.caldedor.twinfinder.db.AppDatabase;

public final class ClearHistoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment that supplies the Context for both database lookups; create copies it into each new
     * task.
     */
    public final HistoryDialogFragment this$0;

    public ClearHistoryTask(HistoryDialogFragment historyDialogFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = historyDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; only the fragment and the new continuation carry over.
        return new ClearHistoryTask(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invokeSuspend's own return value is dropped, so invoke always yields Unit.
        ClearHistoryTask task = (ClearHistoryTask) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinIntrinsics.throwIfFailure(obj);
        AppDatabaseProvider appDatabaseProvider = AppDatabase.Companion;
        HistoryDialogFragment historyDialogFragment = this.this$0;
        // requireContext throws if the fragment is no longer attached, and then no delete runs.
        Context requireContext = historyDialogFragment.requireContext();
        KotlinIntrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        HistoryDao historyDao = appDatabaseProvider.getDatabase(requireContext).historyDao();
        RoomDatabase database = historyDao.__db;
        // Room rejects this blocking call while a suspending transaction is active on the thread.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteAllStatement = historyDao.__preparedStmtOfDeleteAll;
        // The statement is acquired before the transaction starts and released in the finally
        // block after endTransaction, so it goes back to the shared statement even when the delete
        // throws.
        SupportSQLiteStatement historyStatement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            historyStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was never reached, ending the transaction rolls the
            // delete back.
            database.endTransaction();
            deleteAllStatement.release(historyStatement);
        }
        // The person delete is a separate transaction, so if it fails, the history delete stays
        // committed.
        Context requireContext2 = historyDialogFragment.requireContext();
        KotlinIntrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
        PersonDao personDao = appDatabaseProvider.getDatabase(requireContext2).personDao();
        RoomDatabase personDatabase = (RoomDatabase) personDao.database;
        personDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement clearStatement = (SharedSQLiteStatement) personDao.statement;
        SupportSQLiteStatement personStatement = clearStatement.acquire();
        personDatabase.beginTransaction();
        try {
            personStatement.executeUpdateDelete();
            personDatabase.setTransactionSuccessful();
        } finally {
            personDatabase.endTransaction();
            clearStatement.release(personStatement);
        }
        return Unit.INSTANCE;
    }
}
