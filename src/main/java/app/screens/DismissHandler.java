package app.screens;

import dispatch.IoDispatchers;

import android.content.DialogInterface;

import com.bumptech.glide.InternalHelpers;
import com.bumptech.glide.KotlinIntrinsics;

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
        KotlinIntrinsics.checkParameterIsNotNull(fragment, "this$0");
        int mode = ProcessDialogFragment.MODE_DEFAULT;
        // Launched on IO like the other loaders: the check queries the database, which Room refuses on the main thread.
        KotlinIntrinsics.launchBlock(InternalHelpers.scopeOf(IoDispatchers.IO), new CheckHistoryCountCoroutine(fragment, null));
    }
}
