/*
 * Button handler shared by three dialogs and chosen by kind: 0 opens the app's store page, 1
 * clears the saved history and switches the history dialog to its empty view, and any other kind
 * stores a review flag. The target must be the matching MainActivity, HistoryDialogFragment or
 * ProcessDialogFragment, because each branch casts it without checking. Every branch dismisses the
 * dialog itself.
 */
package app.ui;

import app.coroutines.IoDispatchers;

import app.screens.ClearHistoryTask;
import app.screens.HistoryDialogFragment;
import app.screens.ProcessDialogFragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.InternalHelpers;
import com.bumptech.glide.KotlinIntrinsics;

import me.caldedor.twinfinder.activities.MainActivity;

import prefs.PreferencesHolder;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickHandler(Object target, int kind) {
        super();
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                MainActivity this_ = (MainActivity) target;
                
                KotlinIntrinsics.checkParameterIsNotNull(this_, "this$0");
                // The dialog is dismissed before leaving for the store, so it is gone when the
                // user comes back.
                dialog.dismiss();

                // Opens this app's own store page through the market scheme. Without an app that
                // handles the scheme, the store's web page opens instead.
                Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
                playStoreIntent.setData(
                        Uri.parse("market://details?id=" + this_.getPackageName()));
                try {
                    this_.startActivity(playStoreIntent);
                } catch (ActivityNotFoundException e) {
                    this_.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + this_.getPackageName())));
                }
                break;
            }
            case 1: {

                HistoryDialogFragment this_ = (HistoryDialogFragment) target;

                KotlinIntrinsics.checkParameterIsNotNull(this_, "this$0");
                // clear the stored history in the background
                KotlinIntrinsics.launchBlock(InternalHelpers.scopeOf(IoDispatchers.INSTANCE),
                        new ClearHistoryTask(this_, null));
                // The list is hidden straight away instead of after the background clear ends, so
                // the empty state shows while deletion may still be running. Both views must be
                // bound before this click, or the uninitialized-property exception is thrown.
                if (this_.recyclerView == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("rv");
                }
                
                this_.recyclerView.setVisibility(View.GONE);
                if (this_.emptyView == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvEmpty");
                }

                this_.emptyView.setVisibility(View.VISIBLE);
                dialog.dismiss();
                break;
            }
            default: {

                ProcessDialogFragment this_ = (ProcessDialogFragment) target;
                
                dialog.dismiss();
                ((PreferencesHolder) this_.viewModel.getValue())
                        .preferences.edit().putBoolean("isReviewPassed", true).apply();
                break;
            }
        }
    }
}
