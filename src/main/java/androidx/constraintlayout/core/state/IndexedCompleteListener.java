package androidx.constraintlayout.core.state;

import androidx.annotation.NonNull;

import app.screens.ProcessDialogFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import prefs.PreferencesHolder;

/**
 * Kind 15: the review flow has ended. The review API does not say whether a review was left, so
 * the prompt counts as passed either way and is not shown again.
 */
public final class IndexedCompleteListener implements OnCompleteListener {
    public final ProcessDialogFragment fragment;
    public final int kind;

    public IndexedCompleteListener(ProcessDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        switch (this.kind) {
            default:
                ((PreferencesHolder) this.fragment.viewModel.getValue()).preferences.edit().putBoolean("isReviewPassed", true).apply();
                return;
        }
    }
}
