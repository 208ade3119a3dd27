package app.ui2;

import dispatch.IoDispatchers;

import android.content.DialogInterface;

import com.bumptech.glide.OooO0o_2;
import com.bumptech.glide.OooO_2;

/**
 * On dismiss, starts the history count check.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final ProcessDialogFragment fragment;

    public DismissHandler(ProcessDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface de) {
        ProcessDialogFragment fragment = this.fragment;
        OooO_2.OooOO0O(fragment, "this$0");
        int mode = ProcessDialogFragment.MODE_DEFAULT;
        // Launched on IO like the other loaders: the check queries the database, which Room refuses on the main thread.
        OooO_2.OooO0Oo(OooO0o_2.OooO00o(IoDispatchers.IO), new CheckHistoryCountCoroutine(fragment, null));
    }
}
