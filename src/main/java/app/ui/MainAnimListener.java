/*
 * Animator end callback for the main screen that reveals its controls one after another, chosen by
 * step. Step 4 fades in the take-picture button and hands off to step 3. Step 3 fades in the or
 * label, slides the two dividers in from opposite sides and hands off to step 2, which fades in
 * the select-photo button. Steps 1 and 0 repeat that second half on their own, and any other step
 * starts the start-text animation. Each step creates the next listener, so the chain order depends
 * only on the step numbers passed.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bumptech.glide.KotlinIntrinsics;

import me.caldedor.twinfinder.activities.MainActivity;

public final class MainAnimListener extends AnimatorListenerAdapter {
    public final MainActivity activity;
    /**
     * Chooses the branch in onAnimationEnd and so decides which step the chained listener, if any,
     * receives.
     */
    public final int step;

    public MainAnimListener(MainActivity activity, int step) {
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
                if (activity.selectPhotoButton == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mbSelectPhoto");
                }

                // Ends the short chain: no listener is attached, so nothing follows this 500 ms
                // fade.
                activity.selectPhotoButton.animate().alpha(1.0F).setDuration(500L).start();
                break;
            }
            case 1: {
                KotlinIntrinsics.checkParameterIsNotNull(animation, "animation");
                super.onAnimationEnd(animation);
                if (activity.orText == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvOr");
                }

                // The label and both dividers animate for 500 ms at the same time. Only the label
                // carries the listener, so the select-photo fade waits for it.
                activity.orText
                        .animate()
                        .alpha(1.0F)
                        .setDuration(500L)
                        .setListener(new MainAnimListener(activity, 0)).start();
                if (activity.leftDivider == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mdDividerLeft");
                }

                // The left divider starts at -500 pixels and the right at +500, and both go back
                // to 0, so they meet in the middle from opposite sides.
                activity.leftDivider.setTranslationX(-500.0F);
                if (activity.leftDivider == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mdDividerLeft");
                }

                activity.leftDivider.animate().translationX(0.0F).setDuration(500L).start();
                if (activity.rightDivider == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mdDividerRight");
                }

                activity.rightDivider.setTranslationX(500.0F);
                if (activity.rightDivider == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mdDividerRight");
                }

                activity.rightDivider.animate().translationX(0.0F).setDuration(500L).start();
                break;
            }
            case 2: {
                KotlinIntrinsics.checkParameterIsNotNull(animation, "animation");
                super.onAnimationEnd(animation);
                if (activity.selectPhotoButton == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mbSelectPhoto");
                }

                // Same as step 0: a final fade with no listener.
                activity.selectPhotoButton.animate().alpha(1.0F).setDuration(500L).start();
                break;
            }
            case 3: {
                KotlinIntrinsics.checkParameterIsNotNull(animation, "animation");
                super.onAnimationEnd(animation);
                if (activity.orText == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvOr");
                }

                // Identical to step 1 except that the chained listener is step 2; steps 0 and 2
                // run the same fade.
                activity.orText
                        .animate()
                        .alpha(1.0F)
                        .setDuration(500L)
                        .setListener(new MainAnimListener(activity, 2)).start();
                if (activity.leftDivider == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mdDividerLeft");
                }

                activity.leftDivider.setTranslationX(-500.0F);
                if (activity.leftDivider == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mdDividerLeft");
                }

                activity.leftDivider.animate().translationX(0.0F).setDuration(500L).start();
                if (activity.rightDivider == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mdDividerRight");
                }

                activity.rightDivider.setTranslationX(500.0F);
                if (activity.rightDivider == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mdDividerRight");
                }

                activity.rightDivider.animate().translationX(0.0F).setDuration(500L).start();
                break;
            }
            case 4: {
                KotlinIntrinsics.checkParameterIsNotNull(animation, "animation");
                super.onAnimationEnd(animation);
                if (activity.takePictureButton == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mbTakePicture");
                }

                // Starts the longer chain: steps 4, 3 and 2 at 500 ms each bring the select-photo
                // button fully in about 1.5 s after this callback.
                activity.takePictureButton
                        .animate()
                        .alpha(1.0F)
                        .setDuration(500L)
                        .setListener(new MainAnimListener(activity, 3)).start();
                break;
            }
            default: {
                KotlinIntrinsics.checkParameterIsNotNull(animation, "animation");
                super.onAnimationEnd(animation);
                MainActivity this_ = activity;
                int DEFAULT_MODE = MainActivity.DEFAULT_MODE;
                // Default covers every step not listed above, including negative values.
                this_.animateStartText();

            }
        }

    }
}
