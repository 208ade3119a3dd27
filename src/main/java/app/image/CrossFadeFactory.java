/*
 * Transition options that fade a loaded bitmap in over what the target showed before.
 * BitmapTransitionFactory adapts Glide's drawable cross-fade to bitmaps.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/** A cross-fade into a loaded bitmap. */
public final class CrossFadeFactory extends TransitionOptions<CrossFadeFactory, Bitmap> {
    public CrossFadeFactory() {
        transition(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().build()));
    }
}
