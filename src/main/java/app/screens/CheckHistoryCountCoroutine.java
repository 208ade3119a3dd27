/*
 * Suspend lambda that counts saved history rows through the DAO and picks one of two paths: above
 * five rows it posts an IndexedRunnable to the fragment's UI thread, otherwise it launches
 * HistoryCountLoader on a scope built from IoDispatchers.IO. The body has no suspension point, so
 * the count and the branch run within a single call.
 */
package app.screens;

import runtime.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import lambdas.SuspendLambda;

import functions.Function2;

import scope.ChainResult;
import scope.IoDispatchers;

import android.content.Context;

import androidx.constraintlayout.helper.widget.IndexedRunnable;

import com.bumptech.glide.GlideUtils;
import com.bumptech.glide.Intrinsics;

import me.caldedor.twinfinder.db.AppDatabase;

public final class CheckHistoryCountCoroutine extends SuspendLambda implements Function2 {
    public final ProcessDialogFragment fragment;

    @Override
    public final Object invoke(Object
                                       obj, Object
                                       obj2) {
        // Each invocation builds a new instance through create and runs its body at once with
        // CoroutineSingletons.INSTANCE as the incoming result.
        return ((CheckHistoryCountCoroutine) create((ChainResult) obj, (Continuation) obj2)).invokeSuspend(CoroutineSingletons.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Intrinsics.throwOnFailure(result);
        ProcessDialogFragment processDialogFragment = this.fragment;
        // requireContext throws if the fragment is detached, so the count is never taken for a
        // fragment without a context.
        Context context = processDialogFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        int historyCount = AppDatabase.Companion.getDatabase(context).historyDao().countHistory();
        // The test is strict: a count of 5 still takes the loader path, while 6 takes the
        // UI-thread path.
        if (historyCount > 5) {
            processDialogFragment.requireActivity().runOnUiThread(new IndexedRunnable(processDialogFragment, 11));
        } else {
            int mode = ProcessDialogFragment.MODE_DEFAULT;
            Intrinsics.launch(GlideUtils.canUseAppCompat(IoDispatchers.IO), new HistoryCountLoader(processDialogFragment, null));
        }
        return CoroutineSingletons.INSTANCE;
    }

    public CheckHistoryCountCoroutine(ProcessDialogFragment
                                       fragment,
                               Continuation
                                       completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object
                                             value, Continuation
                                             completion) {
        return new CheckHistoryCountCoroutine(this.fragment, completion);
    }
}
