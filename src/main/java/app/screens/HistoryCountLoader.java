/*
 * Runs on a background dispatcher, counts the saved history rows through the app database's
 * history DAO, and posts the result back to the fragment's activity on the UI thread. invoke
 * builds a fresh copy through create and runs invokeSuspend once, straight away. The stored
 * fragment supplies both the activity to post to and the argument for the posted runnable.
 */
package app.screens;

import appcontext.AppContextHolder;

import runtime.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import lambda.SuspendLambda;

import functions.Function2;

import dispatch.ChainResult;

import app.dao.AppDatabaseProvider;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.KotlinIntrinsics;
import com.google.firebase.installations.InterstitialShowRunnable;

import me.caldedor.twinfinder.App;
import me.caldedor.twinfinder.db.AppDatabase;

public final class HistoryCountLoader extends SuspendLambda implements Function2 {
    public final ProcessDialogFragment fragment;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        HistoryCountLoader loader = (HistoryCountLoader) create((ChainResult) scope, (Continuation) continuation);
        CoroutineSingletons unit = CoroutineSingletons.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        KotlinIntrinsics.throwIfFailure(result);
        AppDatabaseProvider provider = AppDatabase.Companion;
        App app = App.instance;
        // The flag is true only for two or more rows: a count of 1 gives false, and so does 0.
        boolean hasHistory = provider.getDatabase(AppContextHolder.getContext()).historyDao().countHistory() > 1;
        Fragment fragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment was detached before the
        // query finished, so a late result fails here instead of being posted.
        fragment.requireActivity().runOnUiThread(new InterstitialShowRunnable(2, fragment, hasHistory));
        return CoroutineSingletons.INSTANCE;
    }

    public HistoryCountLoader(ProcessDialogFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HistoryCountLoader(fragment, completion);
    }
}
