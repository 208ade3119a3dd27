/*
 * Animator end callback for the intro screen; the step value chooses what runs when an animation
 * finishes. Step 2 fades the question text in and attaches a step 1 listener, which starts typing
 * the question once that fade ends. Step 0 brings the start button in from below, and any other
 * step clears the question text. Each branch throws an uninitialized-property exception if the
 * view it touches is not yet bound.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bumptech.glide.KotlinIntrinsics;

import me.caldedor.twinfinder.activities.IntroActivity;

public final class IntroAnimListener extends AnimatorListenerAdapter {
    public final IntroActivity activity;
    public final int step;

    public IntroAnimListener(IntroActivity activity, int step) {
        super();
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (step) {
            case 0: {
                KotlinIntrinsics.checkParameterIsNotNull(animation, "animation");
                super.onAnimationEnd(animation);
                if (activity.efabStart == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("efabStart");
                }

                // Placing the button 500 pixels below its layout position gives the next animation
                // a distance to slide back up.
                activity.efabStart.setTranslationY(500.0F);
                if (activity.efabStart == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("efabStart");
                }

                // After a 2000 ms delay, the button takes 1200 ms to reach full opacity and
                // translation 0, so it is fully shown about 3.2 s after this callback.
                activity.efabStart.animate().alpha(1.0F).translationY(0.0F).setDuration(1200L)
                        .setStartDelay(2000L).start();
                break;
            }
            case 1: {
                KotlinIntrinsics.checkParameterIsNotNull(animation, "animation");
                super.onAnimationEnd(animation);
                IntroActivity.typeQuestion(activity);
                break;
            }
            case 2: {
                KotlinIntrinsics.checkParameterIsNotNull(animation, "animation");
                super.onAnimationEnd(animation);
                if (activity.mtvQuestion == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvQuestion");
                }

                // With step 1 as the listener, typing starts only after this 500 ms fade has
                // finished.
                activity.mtvQuestion
                        .animate()
                        .alpha(1.0F)
                        .setDuration(500L)
                        .setListener(new IntroAnimListener(activity, 1)).start();
                break;
            }
            default: {
                KotlinIntrinsics.checkParameterIsNotNull(animation, "animation");
                super.onAnimationEnd(animation);
                if (activity.mtvQuestion == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvQuestion");
                }

                activity.mtvQuestion.setText("");
            }
        }

    }
}
