package androidx.core.content.res;

import app.db.HistoryAdapter;

/**
 * Runs on the UI thread after a history entry was deleted (kind 2): the row at position leaves
 * the list, and the rows after it are bound again so their delete buttons carry their new
 * positions.
 */
public final class AdapterRunnable implements Runnable {
    public final HistoryAdapter adapter;
    public final int position;
    public final int kind;

    public AdapterRunnable(HistoryAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.items.size() - position);
    }
}
