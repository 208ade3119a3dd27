/*
 * Caches the views of one history row so HistoryAdapter can fill them on each bind without looking
 * them up again. The container and card are checked with KotlinIntrinsics before the cast, while
 * the date, delete button and image are cast directly.
 */
package app.db;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.KotlinIntrinsics;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import me.caldedor.twinfinder.R;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives a CardClickListener on each bind, while the date text, delete button and image are
     * filled or wired at the same time.
     */
    public final MaterialCardView card;
    public final MaterialTextView date;
    public final MaterialButton deleteButton;
    public final ImageView image;

    public HistoryViewHolder(View itemView) {
        super(itemView);
        View containerView = itemView.findViewById(R.id.clContainer);
        KotlinIntrinsics.checkExpressionValueIsNotNull(containerView, "itemView.findViewById(R.id.clContainer)");
        ConstraintLayout clContainer = (ConstraintLayout) containerView;
        View cardView = itemView.findViewById(R.id.mcvContainer);
        KotlinIntrinsics.checkExpressionValueIsNotNull(cardView, "itemView.findViewById(R.id.mcvContainer)");
        this.card = (MaterialCardView) cardView;
        this.date = (MaterialTextView) itemView.findViewById(R.id.mtvDate);
        this.deleteButton = (MaterialButton) itemView.findViewById(R.id.mbDelete);
        this.image = (ImageView) itemView.findViewById(R.id.ivImage);
    }
}
