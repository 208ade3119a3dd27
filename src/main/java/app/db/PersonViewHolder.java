/*
 * Caches the views of one person result row so PersonAdapter can fill them on each bind. Each view
 * is found by id in the inflated item, checked with KotlinIntrinsics and cast to its widget type.
 * The cast throws ClassCastException if the layout holds a different widget under that id.
 */
package app.db;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.KotlinIntrinsics;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import me.caldedor.twinfinder.R;

public final class PersonViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives the CardClickListener on each bind.
     */
    public final MaterialCardView card;
    /**
     * Shows the score as text with two decimals and a percent sign.
     */
    public final Chip chip;
    public final ImageView image;
    /**
     * Animated from 0 up to the whole part of the score on each bind.
     */
    public final CircularProgressIndicator progress;
    /**
     * Set to the person's name on each bind.
     */
    public final MaterialTextView name;

    public PersonViewHolder(View itemView) {
        super(itemView);
        View containerView = itemView.findViewById(R.id.clContainer);
        KotlinIntrinsics.checkExpressionValueIsNotNull(containerView, "itemView.findViewById(R.id.clContainer)");
        ConstraintLayout clContainer = (ConstraintLayout) containerView;
        View cardView = itemView.findViewById(R.id.mcvContainer);
        KotlinIntrinsics.checkExpressionValueIsNotNull(cardView, "itemView.findViewById(R.id.mcvContainer)");
        this.card = (MaterialCardView) cardView;
        View nameView = itemView.findViewById(R.id.mtvName);
        KotlinIntrinsics.checkExpressionValueIsNotNull(nameView, "itemView.findViewById(R.id.mtvName)");
        this.name = (MaterialTextView) nameView;
        View imageView = itemView.findViewById(R.id.ivImage);
        KotlinIntrinsics.checkExpressionValueIsNotNull(imageView, "itemView.findViewById(R.id.ivImage)");
        this.image = (ImageView) imageView;
        View progressView = itemView.findViewById(R.id.cpiProgress);
        KotlinIntrinsics.checkExpressionValueIsNotNull(progressView, "itemView.findViewById(R.id.cpiProgress)");
        this.progress = (CircularProgressIndicator) progressView;
        View chipView = itemView.findViewById(R.id.chip);
        KotlinIntrinsics.checkExpressionValueIsNotNull(chipView, "itemView.findViewById(R.id.chip)");
        this.chip = (Chip) chipView;
    }
}
