package app.ui2;

/**
 * Holds the fragment for the preview callback that onViewCreated passes to the API.
 */
public final class FragmentHolder2 {
    public final ProcessDialogFragment fragment;

    public FragmentHolder2(ProcessDialogFragment fragment) {
        this.fragment = fragment;
    }
}
