/*
 * Listener for a view animation on the intro screen that acts only when it ends, making the start
 * button fully transparent; the start and repeat callbacks do nothing.
 */
package app.ui;

import android.view.animation.Animation;

import com.bumptech.glide.KotlinIntrinsics;

import me.caldedor.twinfinder.activities.IntroActivity;

public final class IntroFadeListener implements Animation.AnimationListener {
    public final IntroActivity activity;

    public IntroFadeListener(IntroActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.efabStart == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("efabStart");
        }

        // Alpha 0 keeps the button hidden until the step 0 animator fades it back to 1.
        activity.efabStart.setAlpha(0.0F);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
