/*
 * Observer that sends each emitted list to one of two screens by kind. Kind 0 passes the list to
 * MainActivity on the UI thread, with one UI action for a non-empty list and another for an empty
 * one. Any other kind rebuilds the history dialog's list through a refresh lambda.
 */
package app.ui;

import android.content.Context;

import androidx.browser.trusted.UiActionRunnable;
import androidx.constraintlayout.helper.widget.ScreenRunnable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.KotlinIntrinsics;

import java.util.List;

import me.caldedor.twinfinder.activities.MainActivity;

import app.screens.HistoryDialogFragment;
import app.screens.RefreshListLambda;

public final class ListObserver implements Observer {
    public final Object owner;
    public final int kind;

    public ListObserver(Object owner, int kind) {
        super();
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0: {
                MainActivity this_ = (MainActivity) owner;
                // The value is assumed to be a List; a null value would throw on size.
                List list = (List) it;
                int DEFAULT_MODE = MainActivity.DEFAULT_MODE;
                KotlinIntrinsics.checkParameterIsNotNull(this_, "this$0");
                // An empty list goes down the ScreenRunnable path, so a list of size 0 never
                // reaches the runnable that receives the list.
                if (list.size() > 0) {
                    this_.runOnUiThread(new UiActionRunnable(this_, list, 19));
                } else {
                    this_.runOnUiThread(new ScreenRunnable(this_, 10));
                }
                break;
            }
            default: {
                HistoryDialogFragment this_ = (HistoryDialogFragment) owner;
                List list = (List) it;
                int INITIAL_VALUE = HistoryDialogFragment.INITIAL_VALUE;
                KotlinIntrinsics.checkParameterIsNotNull(this_, "this$0");
                RefreshListLambda refreshFn = new RefreshListLambda(list, this_);
                // Refreshes only while the fragment is attached and has a context, because
                // requireContext would throw otherwise; updates that arrive after detachment are
                // dropped.
                if (this_.isAdded() && this_.getContext() != null) {
                    Context context = this_.requireContext();
                    KotlinIntrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                    refreshFn.invoke(context);
                }
            }
        }

    }
}
