/*
 * Shows person results as cards with a name, a thumbnail, an animated circular progress and a
 * percentage chip. onBindViewHolder takes the PersonEntity at the position and fills a
 * PersonViewHolder. It loads the thumbnail with Glide, animates the progress to the whole part of
 * the score and sets a click listener on the card. The chip text is built from the score's decimal
 * string form.
 */
package app.db;

import transform.CrossFadeTransition;

import app.text.StringsKt;

import app.screens.ProcessDialogListener;


import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.KotlinIntrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.google.android.material.snackbar.CardClickListener;

import java.util.List;

import me.caldedor.twinfinder.R;
import me.caldedor.twinfinder.db.PersonEntity;

public final class PersonAdapter extends RecyclerView.Adapter {

    /**
     * Rows to show, held by reference. Each element is cast to PersonEntity on bind.
     */
    public final List items;
    public final ProcessDialogListener listener;

    public final Context context;

    public PersonAdapter(Context context, List personItems, ProcessDialogListener callback) {
        super();
        KotlinIntrinsics.checkParameterIsNotNull(personItems, "personItems");
        this.context = context;
        this.items = personItems;
        this.listener = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.item_result, parent, false);
        KotlinIntrinsics.checkExpressionValueIsNotNull(view, "view");
        return new PersonViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PersonViewHolder holder = (PersonViewHolder) viewHolder;
        KotlinIntrinsics.checkParameterIsNotNull(holder, "holder");
        Object item = this.items.get(position);
        final PersonEntity person = (PersonEntity) item;
        String name = person.name;
        holder.name.setText(name);

        RequestManager requestManager = Glide.with(this.context);
        requestManager.getClass();
        ((RequestBuilder) ((RequestBuilder) requestManager.asDrawable().load(person.thumbnail).centerCrop()).transition(new CrossFadeTransition())).into(holder.image);

        double score = person.score;
        // The cast drops the fraction, so a score of 85.97 gives a bar value of 85.
        int progressInt = (int) score;
        final BaseProgressIndicator it = holder.progress;
        // The final value is set first, then the animation replays it from 0 up to the same value
        // over 2000 ms at a constant speed.
        it.setProgress(progressInt);
        ObjectAnimator animator = ObjectAnimator.ofInt(it, "progress", new int[]{0, progressInt});
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        View mcvContainer = holder.card;
        final PersonAdapter self = this;

        // The card's CardClickListener receives this adapter and the bound entity.
        CardClickListener config = new CardClickListener(self, person, 3);
        mcvContainer.setOnClickListener(config);
        Chip mtvMatchPercentage = holder.chip;
        // Shows the score with two decimals: longer values are cut, one decimal is padded with a zero
        String input = String.valueOf(person.score);
        String result;
        // Position of the decimal point. Length minus this index counts the point plus the digits
        // after it.
        int indexOfDelimiter = StringsKt.indexOf(input, ".", 0, false, 6);
        // For example, 85.4567 gives "85.4567", with the point at index 2 and length 7. Since 5 >
        // 3, the first 5 characters give 85.45%, with no rounding.
        if ((input.length() - indexOfDelimiter) > 3) {
            result = input.substring(0, indexOfDelimiter+3);
            KotlinIntrinsics.checkExpressionValueIsNotNull(result, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            result = result.concat("%");
        } else if ((input.length() - indexOfDelimiter) == 3) {
            result = input.concat("%");
        } else {
            // One decimal, as in 85.0, becomes 85.00%.
            result = input + "0%";
        }
        mtvMatchPercentage.setText(result);
    }
}
