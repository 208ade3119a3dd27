/*
 * Suspend lambda that wraps a list of items in a PersonAdapter, with a ProcessDialogListener of
 * code 0 for the fragment as its listener, and posts a UiRunnable carrying that adapter to the UI
 * thread of the fragment's activity. The adapter is built on whatever thread runs the lambda; only
 * the runnable runs on the UI thread.
 */
package app.screens;

import runtime.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import lambdas.SuspendLambda;

import functions.Function2;

import scope.ChainResult;

import app.db.PersonAdapter;

import android.content.Context;

import com.bumptech.glide.Intrinsics;

import java.util.List;

public final class ShowHistoryDialogCoroutine extends SuspendLambda implements Function2 {
    public final ProcessDialogFragment fragmentHolder;
    public final List items;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation builds a fresh instance via create, reusing the same items and fragment,
        // and runs its body at once.
        return ((ShowHistoryDialogCoroutine) create((ChainResult) scope, (Continuation) completion)).invokeSuspend(CoroutineSingletons.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Intrinsics.throwOnFailure(result);
        ProcessDialogFragment processDialogFragment = this.fragmentHolder;
        // requireContext and requireActivity throw if the fragment is detached, and in that case
        // no adapter is built or posted.
        Context context = processDialogFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        List items = this.items;
        PersonAdapter adapter = new PersonAdapter(context, items, new ProcessDialogListener(processDialogFragment, 0));

        processDialogFragment.requireActivity().runOnUiThread(new UiRunnable(processDialogFragment, adapter, 0));
        return CoroutineSingletons.INSTANCE;
    }

    public ShowHistoryDialogCoroutine(List items, Continuation completion, ProcessDialogFragment
            fragment) {
        super(completion);
        this.fragmentHolder = fragment;
        this.items = items;
    }

    @Override
    public final Continuation create(Object
                                             value, Continuation
                                             completion) {
        return new ShowHistoryDialogCoroutine(this.items, completion, this.fragmentHolder);
    }
}
