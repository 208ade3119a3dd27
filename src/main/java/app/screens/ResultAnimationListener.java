/*
 * Animator listener that carries the API response JSON. When the animation starts, it turns each
 * entry of the "results" array into a PersonEntity and launches two IO coroutines with that same
 * list: CopyAndInsertHistoryTask and ShowHistoryDialogCoroutine. When the animation ends, it hides
 * the large image and fades the icon in over 500 ms. Cancel and repeat only check their argument
 * for null.
 */
package app.screens;

import dispatch.IoDispatchers;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.bumptech.glide.KotlinIntrinsics;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineDispatcher;

import me.caldedor.twinfinder.db.PersonEntity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResultAnimationListener implements Animator.AnimatorListener {
    public final ProcessDialogFragment fragment;
    /**
     * Must contain a "results" array whose objects each have every key read in onAnimationStart.
     */
    public final JSONObject json;

    public ResultAnimationListener(ProcessDialogFragment fragment, JSONObject json) {
        this.fragment = fragment;
        this.json = json;
    }

    @Override
    public final void onAnimationEnd(Animator p0) {
        KotlinIntrinsics.checkParameterIsNotNull(p0, "p0");
        ImageView view = fragment.imageView;
        if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("ivImage");
            throw null;
        }
        // GONE also frees the image's layout space, not just its pixels.
        view.setVisibility(View.GONE);
        ImageView iconView = fragment.iconView;
        if (iconView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("ivIcon");
            throw null;
        }
        ViewPropertyAnimator alpha = iconView.animate().alpha(1.0f);
        alpha.setDuration(500L).start();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // JSONException is a checked exception; the catch hands it to rethrow, which lets it
        // propagate unchanged from a method that cannot declare it.
        try {
            KotlinIntrinsics.checkParameterIsNotNull(animator, "p0");
            int mode = ProcessDialogFragment.MODE_DEFAULT;
            ProcessDialogFragment fragment = this.fragment;
            fragment.getClass();
            ArrayList<PersonEntity> persons = new ArrayList<>();
            // A missing or non-array "results" throws here, before any entity is built or any
            // coroutine launched.
            JSONArray results = json.getJSONArray("results");
            int length = results.length();
            // The list follows array order: three objects give three entities in that order. An
            // empty array gives an empty list, and both coroutines are still launched.
            for (int i = 0; i < length; i++) {
                JSONObject person = results.getJSONObject(i);
                String name = person.getString("name");
                KotlinIntrinsics.checkExpressionValueIsNotNull(name, "person.getString(\"name\")");
                String fullPath = person.getString("full_path");
                KotlinIntrinsics.checkExpressionValueIsNotNull(fullPath, "person.getString(\"full_path\")");
                // getDouble also accepts a numeric string, and getString turns a non-string value
                // into its text, so only a missing or null key fails.
                double percent = person.getDouble("percent");
                String photoTaken = person.getString("photo_taken");
                KotlinIntrinsics.checkExpressionValueIsNotNull(photoTaken, "person.getString(\"photo_taken\")");
                String dob = person.getString("dob");
                KotlinIntrinsics.checkExpressionValueIsNotNull(dob, "person.getString(\"dob\")");
                String gender = person.getString("gender");
                KotlinIntrinsics.checkExpressionValueIsNotNull(gender, "person.getString(\"gender\")");
                String source = person.getString("source");
                KotlinIntrinsics.checkExpressionValueIsNotNull(source, "person.getString(\"source\")");
                String thumbnail = person.getString("thumbnail");
                KotlinIntrinsics.checkExpressionValueIsNotNull(thumbnail, "person.getString(\"thumbnail\")");
                String fullImage = person.getString("full_image");
                KotlinIntrinsics.checkExpressionValueIsNotNull(fullImage, "person.getString(\"full_image\")");
                // Each entity is created with id 0L.
                persons.add(new PersonEntity(0L, name, fullPath, percent, photoTaken, dob, gender, source, thumbnail, fullImage));
            }
            CoroutineDispatcher dispatcher = IoDispatchers.IO;
            // Both coroutines receive the same list instance and are launched separately on the IO
            // dispatcher, with no ordering between them.
            KotlinIntrinsics.launchBlock(com.bumptech.glide.InternalHelpers.scopeOf(dispatcher), new CopyAndInsertHistoryTask(persons, null, fragment));
            KotlinIntrinsics.launchBlock(com.bumptech.glide.InternalHelpers.scopeOf(dispatcher), new ShowHistoryDialogCoroutine(persons, null, fragment));
        } catch (Throwable thrown) {
            // rethrow never returns; its declared return type only lets this line compile as a
            // throw.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onAnimationCancel(Animator p0) {
        KotlinIntrinsics.checkParameterIsNotNull(p0, "p0");
    }

    @Override
    public final void onAnimationRepeat(Animator p0) {
        KotlinIntrinsics.checkParameterIsNotNull(p0, "p0");
    }

    // Rethrows checked JSON exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through unchanged.
        throw (T) thrown;
    }
}
