/*
 * Holds the image view and linear progress bar of one famous-image row, found by id once when the
 * holder is built. FamousImageAdapter loads the picture into the image and animates the bar on
 * each bind.
 */
package app.db;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.KotlinIntrinsics;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import me.caldedor.twinfinder.R;

public final class FamousImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final LinearProgressIndicator progress;

    public FamousImageViewHolder(View itemView) {
        super(itemView);
        View imageView = itemView.findViewById(R.id.imageView);
        KotlinIntrinsics.checkExpressionValueIsNotNull(imageView, "itemView.findViewById(R.id.imageView)");
        this.image = (ImageView) imageView;
        View progressView = itemView.findViewById(R.id.progressBar);
        KotlinIntrinsics.checkExpressionValueIsNotNull(progressView, "itemView.findViewById(R.id.progressBar)");
        this.progress = (LinearProgressIndicator) progressView;
    }
}
