/*
 * Click handler for a result row's share button. It swaps the button for a progress indicator,
 * formats the person's score as a percent string with two decimals, and bundles the views and
 * values into a ShareDialogState. It then launches TwinImageTask on the IO dispatcher with the
 * thumbnail url, the fragment's context, the uri, the percent and that state.
 */
package app.screens;

import text.StringsKt;

import dispatch.IoDispatchers;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.InternalHelpers;
import com.bumptech.glide.KotlinIntrinsics;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.image.TwinImageTask;

import me.caldedor.twinfinder.db.PersonEntity;

public final class ShareClickListener implements View.OnClickListener {
    public final MaterialButton shareButton;
    public final CircularProgressIndicator progressIndicator;
    public final PersonEntity entity;
    public final ProcessDialogFragment fragment;
    public final Uri uri;
    public final Context context;

    public ShareClickListener(MaterialButton shareButton, CircularProgressIndicator progressIndicator, PersonEntity entity, ProcessDialogFragment fragment, Uri uri, Context context) {
        this.shareButton = shareButton;
        this.progressIndicator = progressIndicator;
        this.entity = entity;
        this.fragment = fragment;
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        MaterialButton button = shareButton;
        // Each captured value is checked for null before use, so a missing one fails here rather
        // than mid-way.
        KotlinIntrinsics.checkParameterIsNotNull(button, "$mbShareDialog");
        CircularProgressIndicator indicator = progressIndicator;
        KotlinIntrinsics.checkParameterIsNotNull(indicator, "$cipDialog");
        PersonEntity item = this.entity;
        KotlinIntrinsics.checkParameterIsNotNull(item, "$item");
        ProcessDialogFragment fragment = this.fragment;
        KotlinIntrinsics.checkParameterIsNotNull(fragment, "this$0");
        Uri uri = this.uri;
        KotlinIntrinsics.checkParameterIsNotNull(uri, "$uri");
        Context context = this.context;
        KotlinIntrinsics.checkParameterIsNotNull(context, "$this_checkIfFragmentAttached");
        // INVISIBLE keeps the button's layout space while the indicator is shown.
        button.setVisibility(View.INVISIBLE);
        indicator.setVisibility(View.VISIBLE);
        // Show the score with two decimals
        String score = String.valueOf(item.score);
        String percent;
        // Truncates rather than rounds. A score of 87.456 gives the text "87.456": its dot is at
        // index 2 and 6 - 2 = 4 is at least 3, so the result is "87.45%". A score of 87.5 gives 4
        // - 2 = 2, so it is padded to "87.50%".
        if (score.length() - StringsKt.indexOf(score, ".", 0, false, 6) >= 3) {
            String truncated = score.substring(0, StringsKt.indexOf(score, ".", 0, false, 6) + 3);
            KotlinIntrinsics.checkExpressionValueIsNotNull(truncated, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            percent = truncated.concat("%");
        } else {
            percent = score.concat("0%");
        }

        // The task receives the fragment's own context, while the state keeps the captured context
        // passed in at construction.
        Context requireContext = fragment.requireContext();
        KotlinIntrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        ShareDialogState state = new ShareDialogState(fragment, item, percent, context, button, indicator);
        String url = item.thumbnail;
        KotlinIntrinsics.checkParameterIsNotNull(url, "url");
        KotlinIntrinsics.checkParameterIsNotNull(percent, "percent");
        // The image work runs on the IO dispatcher; the state carries the button and indicator so
        // they are reachable after the task.
        KotlinIntrinsics.launchBlock(InternalHelpers.scopeOf(IoDispatchers.IO), new TwinImageTask(url, requireContext, uri, percent, state, null));
    }
}
