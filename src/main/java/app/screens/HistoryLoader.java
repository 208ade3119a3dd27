/*
 * Background coroutine that rebuilds a saved history entry's result list. It reads the
 * comma-separated person id string for historyId, parses each piece to a Long, and fetches the
 * matching persons by those ids. It wraps them in a PersonAdapter with a ProcessDialogListener of
 * type 1, then posts a type 1 UiRunnable to the activity's UI thread. Any exception, including a
 * bad id piece, is printed and swallowed, so the list simply stays unfilled.
 */
package app.screens;

import runtime.CoroutineSingletons;

import app.dialog.ListUtils;

import kotlin.coroutines.Continuation;

import lambda.SuspendLambda;

import functions.Function2;

import text.StringsKt;

import dispatch.ChainResult;

import app.db.PersonAdapter;

import app.dao.AppDatabaseProvider;
import app.dao.HistoryDao;

import android.content.Context;

import com.bumptech.glide.KotlinIntrinsics;

import java.util.ArrayList;

import me.caldedor.twinfinder.db.AppDatabase;

public final class HistoryLoader extends SuspendLambda implements Function2 {
    public final ProcessDialogFragment fragment;
    /**
     * A null id fails checkNotNullValue inside the try block, so it ends the load like any other
     * caught error.
     */
    public final Long historyId;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        HistoryLoader loader = (HistoryLoader) create((ChainResult) scope, (Continuation) continuation);
        CoroutineSingletons unit = CoroutineSingletons.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ProcessDialogFragment fragment = this.fragment;
        KotlinIntrinsics.throwIfFailure(result);
        try {
            AppDatabaseProvider provider = AppDatabase.Companion;
            Context context = fragment.requireContext();
            KotlinIntrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            HistoryDao historyDao = provider.getDatabase(context).historyDao();
            Long id = historyId;
            KotlinIntrinsics.checkNotNullValue(id);
            // The history entry stores the person ids as a comma-separated list
            Iterable ids = (Iterable) StringsKt.split(historyDao.getPersonsIds(id), new String[]{","});
            // Presizes the list to the number of pieces, so it never grows during the loop.
            int size = ListUtils.sizeOf(ids);
            ArrayList list = new ArrayList<>(size);
            for (String s : (Iterable<String>) ids) {
                // For "12,7" this gives [12, 7]. A trailing comma such as "12," leaves an empty
                // piece, and parseLong throws NumberFormatException, which abandons the whole
                // load.
                long parsed = Long.parseLong(s);
                list.add(new Long(parsed));
            }
            AppDatabaseProvider provider1 = AppDatabase.Companion;
            Context context1 = fragment.requireContext();
            KotlinIntrinsics.checkExpressionValueIsNotNull(context1, "requireContext()");
            ArrayList persons = provider1.getDatabase(context1).personDao().getPersonsByIds(list);
            Context context2 = fragment.requireContext();
            KotlinIntrinsics.checkExpressionValueIsNotNull(context2, "requireContext()");
            ArrayList items = new ArrayList<>(persons);
            ProcessDialogListener listener = new ProcessDialogListener(fragment, 1);
            PersonAdapter adapter = new PersonAdapter(context2, items, listener);
            // The adapter is handed over on the UI thread, and UiRunnable then applies it only if
            // the fragment is still attached.
            fragment.requireActivity().runOnUiThread(new UiRunnable(fragment, adapter, 1));
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
        return CoroutineSingletons.INSTANCE;
    }

    public HistoryLoader(ProcessDialogFragment fragment, Long historyId, Continuation completion) {
        super(completion);
        this.fragment = fragment;
        this.historyId = historyId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HistoryLoader(fragment, historyId, completion);
    }
}
