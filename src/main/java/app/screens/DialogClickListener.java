/*
 * Click listener whose action code, fixed at construction, picks what happens: 0 opens a
 * confirmation dialog for clearing history, 1 dismisses the history dialog, and any other code
 * dismisses a process dialog. The dialog field must be a HistoryDialogFragment for codes 0 and 1
 * and a ProcessDialogFragment otherwise, or the cast throws.
 */
package app.screens;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.DialogClickHandler;

import me.caldedor.twinfinder.R;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;

    public final DialogFragment dialog;

    @Override
    public final void onClick(View view) {
        int i = action;
        DialogFragment fragment = dialog;
        switch (i) {
            case 0:  {
                HistoryDialogFragment historyDialog = (HistoryDialogFragment) fragment;
                int initialValue = HistoryDialogFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(historyDialog, "this$0");
                (new MaterialAlertDialogBuilder(historyDialog.requireContext())).setTitle(R.string.clean_history).setMessage(R.string.clean_history_message).setPositiveButton(R.string.clear, new DialogClickHandler(historyDialog, 1)).show();
                break;
            }
            case 1:  {
                HistoryDialogFragment historyDialog = (HistoryDialogFragment) fragment;
                int initialValue = HistoryDialogFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(historyDialog, "this$0");
                historyDialog.dismiss();
                break;
            }
            // Every code other than 0 and 1 lands here, for example 2 or -1.
            default: {
                ProcessDialogFragment processDialog = (ProcessDialogFragment) fragment;
                int mode = ProcessDialogFragment.MODE_DEFAULT;
                processDialog.dismiss();
            }
        }
    }

    public DialogClickListener(DialogFragment dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }
}
