/*
 * Holds one HistoryDialogFragment reference, set once by the constructor.
 */
package app.screens;

public final class FragmentHolder {
    public final HistoryDialogFragment fragment;

    public FragmentHolder(HistoryDialogFragment historyDialogFragment) {
        this.fragment = historyDialogFragment;
    }
}
