/*
 * Keeps a reference to the process dialog fragment it was given.
 */
package app.screens;

public final class ResultFragmentHolder {
    public final ProcessDialogFragment fragment;

    public ResultFragmentHolder(ProcessDialogFragment fragment) {
        this.fragment = fragment;
    }
}
