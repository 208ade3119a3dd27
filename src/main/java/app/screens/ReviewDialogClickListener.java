/*
 * Dialog button handler that starts the in-app review flow with the ReviewInfo passed in at
 * construction, runs it against the fragment's activity and registers an IndexedCompleteListener
 * for when the flow task completes.
 */
package app.screens;

import android.content.DialogInterface;

import androidx.constraintlayout.core.state.IndexedCompleteListener;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Intrinsics;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewDialogClickListener implements DialogInterface.OnClickListener {
    public final ReviewManager reviewManager;

    public final ProcessDialogFragment fragment;
    public final ReviewInfo reviewInfo;

    public ReviewDialogClickListener(ReviewManager reviewManager, ProcessDialogFragment processDialogFragment, ReviewInfo reviewInfo) {

        this.reviewManager = reviewManager;
        this.fragment = processDialogFragment;
        this.reviewInfo = reviewInfo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProcessDialogFragment fragment = this.fragment;
        // requireActivity throws if the fragment is no longer attached when the button is tapped.
        FragmentActivity activity = fragment.requireActivity();
        Task task = this.reviewManager.launchReviewFlow(activity, this.reviewInfo);
        Intrinsics.checkNotNullExpressionValue(task, "manager.launchReviewFlow…reActivity(), reviewInfo)");
        task.addOnCompleteListener(new IndexedCompleteListener(fragment, 15));
    }
}
