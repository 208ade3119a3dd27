/*
 * Runnable posted to the UI thread that passes an adapter to a refresh callback through
 * fragment.whenAttached, so nothing happens if the fragment was detached in the meantime. Type 0
 * uses RecyclerRefreshTask. Every other type, including the 1 that HistoryLoader uses, uses
 * RecyclerRefreshLambda.
 */
package app.screens;

import app.db.PersonAdapter;

public final class UiRunnable implements Runnable {
    public final ProcessDialogFragment fragment;
    public final PersonAdapter adapter;
    public final int type;

    public UiRunnable(ProcessDialogFragment fragment, PersonAdapter adapter, int type) {
        this.type = type;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                RecyclerRefreshTask task1 = new RecyclerRefreshTask(fragment, adapter);
                int mode = ProcessDialogFragment.MODE_DEFAULT;
                fragment.whenAttached(task1);
                return;
            }
            default: {
                RecyclerRefreshLambda task2 = new RecyclerRefreshLambda(fragment, adapter);
                int mode = ProcessDialogFragment.MODE_DEFAULT;
                fragment.whenAttached(task2);
                return;
            }
        }
    }
}
