package transform;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/** A cross-fade from the placeholder to the loaded drawable. */
public final class CrossFadeTransition extends TransitionOptions<CrossFadeTransition, Drawable> {
    public CrossFadeTransition() {
        transition(new DrawableCrossFadeFactory.Builder().build());
    }
}
