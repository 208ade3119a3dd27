/*
 * A click listener shared by the history and result lists, where kind chooses the action. For kind
 * 2 it builds a ProcessDialogFragment from the card's image URI, mode 1 and history id, and adds
 * it over the activity's content view through the history dialog's parent fragment manager. For
 * any other kind it posts a PersonActionRunnable to the UI thread.
 */
package com.google.android.material.snackbar;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.db.HistoryAdapter;
import app.db.PersonAdapter;
import app.screens.HistoryDialogFragment;
import app.screens.PersonActionRunnable;
import app.screens.ProcessDialogFragment;
import app.screens.ProcessDialogListener;

import me.caldedor.twinfinder.db.HistoryEntity;
import me.caldedor.twinfinder.db.PersonEntity;

/**
 * Card clicks. Kind 2: a history card reopens that search's results (ProcessDialogFragment in
 * mode 1). Kind 3: a result card opens that person's details.
 */
public final class CardClickListener implements View.OnClickListener {
    /**
     * This is a HistoryAdapter or a PersonAdapter, matching kind, and a mismatch throws
     * ClassCastException on click.
     */
    public final Object adapter;
    public final Object item;
    public final int kind;

    public CardClickListener(Object adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                HistoryDialogFragment historyDialogFragment = ((HistoryAdapter) this.adapter).listener.fragment;
                HistoryEntity historyEntity = (HistoryEntity) this.item;
                ProcessDialogFragment fragment = new ProcessDialogFragment();
                Bundle args = new Bundle();
                args.putString("uri", historyEntity.imageUri);
                args.putInt("mode", 1);
                args.putLong("history", historyEntity.historyId);
                fragment.setArguments(args);
                FragmentTransaction ft = historyDialogFragment.getParentFragmentManager().beginTransaction();
                // Only the enter animation is set; exit, pop-enter and pop-exit are 0, meaning
                // none.
                ft.setCustomAnimations(android.R.anim.fade_in, 0, 0, 0);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The fragment is added on top of android.R.id.content rather than replacing it,
                // and the back-stack entry lets Back remove it.
                ft.add(android.R.id.content, fragment).addToBackStack(null).commit();
                return;
            // Every kind other than 2 lands here.
            default:
                ProcessDialogListener listener = ((PersonAdapter) this.adapter).listener;
                // requireActivity throws if the fragment is not attached to an activity when the
                // card is clicked.
                listener.fragment.requireActivity().runOnUiThread(new PersonActionRunnable(listener.fragment, (PersonEntity) this.item, listener.type));
                return;
        }
    }
}
