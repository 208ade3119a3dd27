/*
 * Pairs a fragment with an int type tag; it holds data only and defines no behaviour.
 */
package app.screens;


public final class ProcessDialogListener {
    public final int type;
    public final ProcessDialogFragment fragment;

    public ProcessDialogListener(ProcessDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
