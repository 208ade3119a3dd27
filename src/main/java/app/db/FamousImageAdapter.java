/*
 * Shows an endless, looping strip of bundled asset images, each paired with a progress bar that
 * animates to a random value. The adapter holds only the image file names, and
 * FamousImageViewHolder supplies the image and progress views that onBindViewHolder fills. On each
 * bind, Glide loads the asset as a bitmap with a cross-fade and BitmapTransform, and an
 * ObjectAnimator drives the bar.
 */
package app.db;

import app.ranges.IntRange;

import app.random.Random;
import app.random.RandomCompanion;

import app.util.RandomRanges;

import app.lang.PathUtils;

import app.image.BitmapTransform;
import app.image.CrossFadeFactory;

import app.request.RequestOptions;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.KotlinIntrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.NoSuchElementException;

import me.caldedor.twinfinder.R;

public final class FamousImageAdapter extends RecyclerView.Adapter {

    /**
     * Asset file names under the famous folder. Their order sets the cycle order, and an empty
     * array gives an empty list.
     */
    public final String[] images;

    public FamousImageAdapter(String[] images) {
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        KotlinIntrinsics.checkExpressionValueIsNotNull(view, "view");
        return new FamousImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Endless list; positions wrap around the images in onBindViewHolder
        return this.images.length == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FamousImageViewHolder holder = (FamousImageViewHolder) viewHolder;
        KotlinIntrinsics.checkParameterIsNotNull(holder, "holder");
        // Bind only runs when getItemCount is nonzero, so the length is at least one here. For
        // example, with 3 names, position 7 maps to 7 % 3 = 1, the second name.
        String imageName = this.images[position % this.images.length];
        // The path points into the app's bundled assets, so Glide reads the file from the APK
        // rather than from storage or the network.
        String imageUrl = PathUtils.join("file:///android_asset/famous/", imageName);
        RequestManager requestManager = Glide.with(holder.itemView.getContext());
        requestManager.getClass();
        RequestBuilder load = requestManager.asBitmap().load(Uri.parse(imageUrl));
        load.getClass();
        ((RequestBuilder) load.transition(new CrossFadeFactory())).apply(((RequestOptions) new RequestOptions().transform(new BitmapTransform(), true))).into(holder.image);
        // A fresh value is drawn on every bind, so a recycled or rebound row shows a different
        // target each time.
        IntRange intRange = new IntRange(1, 99);
        Random random = RandomCompanion.Default;
        int randomValue;
        try {
            randomValue = RandomRanges.nextInt((Random) random, intRange);
        } catch (IllegalArgumentException e) {
            String message = e.getMessage();
            NoSuchElementException noSuchElementException;
            if (message != null) {
                noSuchElementException = new NoSuchElementException(message);
            } else {
                noSuchElementException = new NoSuchElementException();
            }
            throw noSuchElementException;
        }
        int num = randomValue;
        LinearProgressIndicator progressBar = holder.progress;
        // Animates the bar's progress property from 0 up to the drawn value over 2000 ms at a
        // constant speed.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", new int[]{0, num});
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
