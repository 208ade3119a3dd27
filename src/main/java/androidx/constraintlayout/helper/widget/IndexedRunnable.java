package androidx.constraintlayout.helper.widget;

import android.content.Context;

import app.ui.DialogClickHandler;
import app.screens.ProcessDialogFragment;
import app.screens.ReviewDialogClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.functions.Function1;

import me.caldedor.twinfinder.R;

import prefs.PreferencesHolder;

/**
 * Kind 11: after enough searches, asks for a store review, unless the user has passed it before.
 * The review info is requested first; the dialog's button then launches the review flow, and
 * "Not now" stores "isReviewPassed".
 */
public final class IndexedRunnable implements Runnable {
    /** Makes the review manager for a context: the Play review library's. */
    public static Function1<Context, ReviewManager> reviewManagerFactory = ReviewManagerFactory::create;

    public final ProcessDialogFragment fragment;
    public final int kind;

    public IndexedRunnable(ProcessDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                ProcessDialogFragment fragment = this.fragment;
                if (((PreferencesHolder) fragment.viewModel.getValue()).preferences.getBoolean("isReviewPassed", false)) {
                    return;
                }
                ReviewManager manager = reviewManagerFactory.invoke(fragment.requireContext());
                manager.requestReviewFlow().addOnCompleteListener(task -> {
                    // The closed result screen is removed by then, but it keeps its activity while it stays on the back stack.
                    if (!task.isSuccessful() || fragment.getActivity() == null) {
                        return;
                    }
                    ReviewInfo reviewInfo = task.getResult();
                    new MaterialAlertDialogBuilder(fragment.requireContext())
                            .setTitle(R.string.rate_title)
                            .setMessage(R.string.rate_message)
                            .setPositiveButton(R.string.rate, new ReviewDialogClickListener(manager, fragment, reviewInfo))
                            .setNegativeButton(R.string.not_now, new DialogClickHandler(fragment, 2))
                            .show();
                });
                return;
        }
    }
}
