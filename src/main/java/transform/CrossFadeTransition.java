package transform;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** A cross-fade from the placeholder to the loaded drawable. */
public final class CrossFadeTransition extends DrawableTransitionOptions {
    public CrossFadeTransition() {
        crossFade();
    }
}
