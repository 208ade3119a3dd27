/*
 * Runs one of seven deferred UI actions, picked by the integer kind, after casting the two stored
 * objects to the types that action expects. Two of the actions are typing steps. Each run appends
 * one letter and the cursor marker " █" to a text view, and once every letter is shown it strips
 * the marker and starts a follow-up animation. The other actions fill the three history thumbnail
 * slots, set up the history list dialog, animate a processing result, or show an error toast.
 * Every branch reads its views from the activity or fragment it was given and checks each view for
 * null before touching it. The constructor's kind must match the object types, since the casts
 * only happen inside run().
 */
package androidx.browser.trusted;

import text.StringExtensions;


import app.ui.DelayedTask;
import app.ui.IntroAnimListener;
import app.ui.MainAnimListener;

import app.db.FamousImageAdapter;
import app.db.HistoryAdapter;

import app.screens.FragmentHolder;
import app.screens.HistoryDialogFragment;
import app.screens.ProcessDialogFragment;
import app.screens.ResultAnimationListener;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.ScreenRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.KotlinIntrinsics;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.HistorySlotRunnable;
import com.google.android.material.textview.MaterialTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import me.caldedor.twinfinder.R;
import me.caldedor.twinfinder.activities.IntroActivity;
import me.caldedor.twinfinder.activities.MainActivity;

import pager.IntroPageTransformer;

import org.json.JSONObject;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on the two captured values.
 */
public final class UiActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 18 to 23 have their own cases, and any other value takes
     * the default branch, which expects a fragment and a Context.
     */
    public final int kind;
    /**
     * For most kinds this is the activity or fragment whose views change. For kind 21 it is the
     * record list instead.
     */
    public final Object first;
    /**
     * The payload for the action: letters, history records, the history dialog (kind 21), a JSON
     * result, error text or a Context.
     */
    public final Object second;

    /**
     * Each case ends by returning or throwing, so no case falls into the next. A wrongly typed
     * first or second object fails here with a ClassCastException, not in the constructor.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Used only as the record index in the kind 19 loop.
        int i = 0;
        switch(this.kind) {
            case 18:
                // Kind 18 is one step of typing the intro question, with the full letter array in
                // second.
                IntroActivity introActivity = (IntroActivity) this.first;
                char[] questionLetters = (char[]) this.second;
                // Both captured values are checked for null before any view is read.
                KotlinIntrinsics.checkParameterIsNotNull(introActivity, "this$0");
                KotlinIntrinsics.checkParameterIsNotNull(questionLetters, "$allLetters");
                AppCompatTextView appCompatTextView = introActivity.mtvQuestion;
                // If KotlinIntrinsics.throwUninitializedPropertyAccessException returns, the "throw null" after it raises a
                // NullPointerException, so the field is never used while null. The same pattern
                // repeats below.
                if (appCompatTextView == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvQuestion");
                    throw null;
                }else if (StringExtensions.replace(appCompatTextView.getText().toString(), " █", "").length() < questionLetters.length) {
                    MaterialTextView materialTextView = introActivity.mtvQuestion;
                    if (materialTextView == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvQuestion");
                        throw null;
                    }
                    String trimmed = StringExtensions.replace(materialTextView.getText().toString(), " █", "");
                    MaterialTextView materialTextView2 = introActivity.mtvQuestion;
                    if (materialTextView2 != null) {
                        // The stripped length is also the index of the next letter. With "ab █"
                        // shown and five letters, length 2 appends questionLetters[2] and then the marker.
                        // The check above keeps the index below questionLetters.length.
                        materialTextView.setText(trimmed + questionLetters[StringExtensions.replace(materialTextView2.getText().toString(), " █", "").length()] + " █");
                        // Called after every appended letter. The final branch below does not call
                        // it.
                        IntroActivity.typeQuestion(introActivity);
                        return;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvQuestion");
                    throw null;
                } else {
                    MaterialTextView materialTextView3 = introActivity.mtvQuestion;
                    if (materialTextView3 != null) {
                        // All letters are shown, so only the cursor marker is removed and the text
                        // stays as typed.
                        materialTextView3.setText(StringExtensions.replace(materialTextView3.getText().toString(), " █", ""));
                        String[] list;
                        try {
                            // Lists the file names under "famous" in the app's assets. An
                            // IOException is passed on unchecked through rethrow, so run() does
                            // not have to declare it.
                            list = introActivity.getAssets().list("famous");
                        } catch (IOException e) {
                            throw rethrow(e);
                        }
                        // A null listing leaves the pager with a null adapter instead of an empty
                        // one.
                        FamousImageAdapter famousImageAdapter = list != null ? new FamousImageAdapter(list) : null;
                        ViewPager2 viewPager2 = introActivity.viewPager;
                        if (viewPager2 != null) {
                            viewPager2.setAdapter(famousImageAdapter);
                            ViewPager2 pagerForLimit = introActivity.viewPager;
                            if (pagerForLimit != null) {
                                // Lets the pager keep up to three pages on each side of the
                                // current one.
                                pagerForLimit.setOffscreenPageLimit(3);
                                ViewPager2 pagerForTransformer = introActivity.viewPager;
                                if (pagerForTransformer != null) {
                                    pagerForTransformer.setPageTransformer(new IntroPageTransformer());
                                    // The no-argument Handler binds to the calling thread's
                                    // Looper, so this branch has to run on a thread with a Looper,
                                    // such as the UI thread.
                                    Handler handler = new Handler();
                                    // The Timer runs the task on its own thread, first after 1500
                                    // ms and then every 1500 ms. The handler and the
                                    // ScreenRunnable for the activity are passed into DelayedTask.
                                    new Timer().schedule(new DelayedTask(handler, new ScreenRunnable(introActivity, 9), 1), 1500L, 1500L);
                                    ViewPager2 pagerForOffset = introActivity.viewPager;
                                    if (pagerForOffset != null) {
                                        // Shifts the pager 500 pixels to the right so the next
                                        // animation can slide it back to 0 while fading it to full
                                        // opacity over 1200 ms.
                                        pagerForOffset.setTranslationX(500f);
                                        ViewPager2 pagerForEntrance = introActivity.viewPager;
                                        if (pagerForEntrance != null) {
                                            // IntroAnimListener receives this animation's
                                            // callbacks. The start alpha is not set here, so the
                                            // fade begins from whatever alpha the pager already
                                            // has.
                                            pagerForEntrance.animate().alpha(1f).translationX(0f).setDuration(1200).setListener(new IntroAnimListener(introActivity, 0)).start();
                                            return;
                                        }
                                        KotlinIntrinsics.throwUninitializedPropertyAccessException("viewPager");
                                        throw null;
                                    }
                                    KotlinIntrinsics.throwUninitializedPropertyAccessException("viewPager");
                                    throw null;
                                }
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("viewPager");
                                throw null;
                            }
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("viewPager");
                            throw null;
                        }
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("viewPager");
                        throw null;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvQuestion");
                    throw null;
                }
            case 19:
                // Kind 19 swaps the start text for the history area and fills the thumbnail slots
                // from the record list in second.
                MainActivity mainActivity = (MainActivity) this.first;
                List historyRecords = (List) this.second;
                KotlinIntrinsics.checkParameterIsNotNull(mainActivity, "this$0");
                View textView = mainActivity.startText;
                if (textView != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the start text gives up its space
                    // to the history layout.
                    textView.setVisibility(8);
                    View view = mainActivity.historyLayout;
                    if (view != null) {
                        view.setVisibility(0);
                        // The slots are filled in the order ivHistory1, ivHistory2, ivHistory3,
                        // which fixes which record index maps to which slot.
                        ImageView[] imageViews = new ImageView[3];
                        ImageView historyView1 = mainActivity.historyView1;
                        if (historyView1 == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("ivHistory1");
                            throw null;
                        }
                        imageViews[0] = historyView1;
                        ImageView historyView2 = mainActivity.historyView2;
                        if (historyView2 == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("ivHistory2");
                            throw null;
                        }
                        imageViews[1] = historyView2;
                        ImageView historyView3 = mainActivity.historyView3;
                        if (historyView3 == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("ivHistory3");
                            throw null;
                        }
                        imageViews[2] = historyView3;
                        List historyViews = KotlinIntrinsics.arrayAsList(imageViews);
                        int size = historyRecords.size();
                        // Hands each record index, together with the slot list, to its own
                        // HistorySlotRunnable. runOnUiThread runs it at once when already on the
                        // UI thread and posts it otherwise.
                        while (i < size) {
                            mainActivity.runOnUiThread(new HistorySlotRunnable(mainActivity, historyRecords, i, historyViews, 1));
                            i++;
                        }
                        int size2 = historyRecords.size();
                        int size3 = historyViews.size();
                        // Slots from the record count up to three are set to View.INVISIBLE (4),
                        // which keeps their space. With one record, slots 1 and 2 are hidden. With
                        // three or more records this loop does nothing.
                        while (size2 < size3) {
                            ((ImageView) historyViews.get(size2)).setVisibility(4);
                            size2++;
                        }
                        return;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("clHistory");
                    throw null;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvStart");
                throw null;
            case 20:
                // Kind 20 runs the same typing step as kind 18, but for the main screen's start
                // text.
                MainActivity mainActivity2 = (MainActivity) this.first;
                char[] startLetters = (char[]) this.second;
                KotlinIntrinsics.checkParameterIsNotNull(mainActivity2, "this$0");
                KotlinIntrinsics.checkParameterIsNotNull(startLetters, "$allLetters");
                AppCompatTextView appCompatTextView2 = mainActivity2.startText;
                if (appCompatTextView2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvStart");
                    throw null;
                }else if (StringExtensions.replace(appCompatTextView2.getText().toString(), " █", "").length() < startLetters.length) {
                    MaterialTextView materialTextView4 = mainActivity2.startText;
                    if (materialTextView4 == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvStart");
                        throw null;
                    }
                    String trimmed2 = StringExtensions.replace(materialTextView4.getText().toString(), " █", "");
                    MaterialTextView materialTextView5 = mainActivity2.startText;
                    if (materialTextView5 != null) {
                        // This is the same indexing as the intro typing step. For example, "Hel █"
                        // with ten letters appends startLetters[3]. The bound check just above keeps the
                        // index in range.
                        materialTextView4.setText(trimmed2 + startLetters[StringExtensions.replace(materialTextView5.getText().toString(), " █", "").length()] + " █");
                        // Called after every appended letter, matching typeQuestion in the intro
                        // step.
                        mainActivity2.animateStartText();
                        return;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvStart");
                    throw null;
                } else {
                    MaterialTextView materialTextView6 = mainActivity2.startText;
                    if (materialTextView6 != null) {
                        // With the full text shown, the marker is removed and the take-picture
                        // button fades to full opacity over 500 ms. MainAnimListener receives the
                        // callbacks.
                        materialTextView6.setText(StringExtensions.replace(materialTextView6.getText().toString(), " █", ""));
                        View takePictureView = mainActivity2.takePictureButton;
                        if (takePictureView != null) {
                            takePictureView.animate().alpha(1f).setDuration(500).setListener(new MainAnimListener(mainActivity2, 1)).start();
                            return;
                        }
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("mbTakePicture");
                        throw null;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvStart");
                    throw null;
                }
            case 21:
                // In kind 21 the order is reversed: the record list comes first and the dialog
                // second.
                ArrayList arrayList = (ArrayList) this.first;
                HistoryDialogFragment historyDialogFragment = (HistoryDialogFragment) this.second;
                KotlinIntrinsics.checkParameterIsNotNull(arrayList, "$allRecords");
                KotlinIntrinsics.checkParameterIsNotNull(historyDialogFragment, "this$0");
                // With no records, only the empty-state view is shown, and the RecyclerView is
                // left without a layout manager or adapter.
                if (arrayList.isEmpty()) {
                    View emptyViewWhenNone = historyDialogFragment.emptyView;
                    if (emptyViewWhenNone != null) {
                        emptyViewWhenNone.setVisibility(0);
                        return;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvEmpty");
                    throw null;
                }
                View emptyViewWhenSome = historyDialogFragment.emptyView;
                if (emptyViewWhenSome == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mtvEmpty");
                    throw null;
                }
                // There are records, so the empty-state view is removed from layout before the
                // list is set up.
                emptyViewWhenSome.setVisibility(8);
                RecyclerView recyclerView = historyDialogFragment.recyclerView;
                if (recyclerView == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("rv");
                    throw null;
                }
                // Tells the RecyclerView that adapter content changes do not change its own size.
                recyclerView.setHasFixedSize(true);
                RecyclerView recyclerView2 = historyDialogFragment.recyclerView;
                if (recyclerView2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("rv");
                    throw null;
                }
                // getContext() can return null when the fragment is detached. The adapter below
                // uses requireContext(), which throws IllegalStateException in that case.
                Context requireContext = historyDialogFragment.getContext();
                recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext));
                RecyclerView recyclerView3 = historyDialogFragment.recyclerView;
                if (recyclerView3 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("rv");
                    throw null;
                }
                Context requireContext2 = historyDialogFragment.requireContext();
                KotlinIntrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
                // The adapter gets the record list itself, plus a FragmentHolder wrapping this
                // dialog.
                recyclerView3.setAdapter(new HistoryAdapter(requireContext2, arrayList, new FragmentHolder(historyDialogFragment)));
                // Loads the fall-down layout animation used for the list items.
                LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(historyDialogFragment.getContext(), R.anim.layout_animation_fall_down);
                KotlinIntrinsics.checkExpressionValueIsNotNull(loadLayoutAnimation, "loadLayoutAnimation(cont…yout_animation_fall_down)");
                RecyclerView recyclerView4 = historyDialogFragment.recyclerView;
                if (recyclerView4 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("rv");
                    throw null;
                }
                recyclerView4.setLayoutAnimation(loadLayoutAnimation);
                RecyclerView recyclerView5 = historyDialogFragment.recyclerView;
                if (recyclerView5 != null) {
                    // The animation runs on the next layout pass, so the items animate in as they
                    // first appear.
                    recyclerView5.scheduleLayoutAnimation();
                    return;
                } else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("rv");
                    throw null;
                }
            case 22:
                // Kind 22 reveals a processing result from the JSON in second.
                ProcessDialogFragment processDialogFragment = (ProcessDialogFragment) this.first;
                JSONObject jSONObject = (JSONObject) this.second;
                KotlinIntrinsics.checkParameterIsNotNull(processDialogFragment, "this$0");
                KotlinIntrinsics.checkParameterIsNotNull(jSONObject, "$jsonObj");
                View progressIndicatorView = processDialogFragment.progressIndicator;
                if (progressIndicatorView != null) {
                    // Removes the progress indicator from layout before the result animation
                    // starts.
                    progressIndicatorView.setVisibility(8);
                    View resultImage = processDialogFragment.imageView;
                    if (resultImage != null) {
                        // Halves the image's scale on both axes while it moves. The target
                        // translation comes from the icon's getX and getY at the moment run
                        // executes, so the icon needs to be laid out by then.
                        ViewPropertyAnimator animate = resultImage.animate().scaleX(0.5f).scaleY(0.5f);
                        View iconForX = processDialogFragment.iconView;
                        if (iconForX != null) {
                            ViewPropertyAnimator translationX = animate.translationX(iconForX.getX());
                            View iconForY = processDialogFragment.iconView;
                            if (iconForY != null) {
                                // The move takes 500 ms. ResultAnimationListener gets both the
                                // fragment and the JSON object for whatever follows the animation.
                                translationX.translationY(iconForY.getY()).setDuration(500).setListener(new ResultAnimationListener(processDialogFragment, jSONObject)).start();
                                return;
                            }
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("ivIcon");
                            throw null;
                        }
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("ivIcon");
                        throw null;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("ivImage");
                    throw null;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("cip");
                throw null;
            case 23:
                ProcessDialogFragment processDialogFragment2 = (ProcessDialogFragment) this.first;
                // Kind 23 shows the error text from second.
                String str = (String) this.second;
                KotlinIntrinsics.checkParameterIsNotNull(processDialogFragment2, "this$0");
                KotlinIntrinsics.checkParameterIsNotNull(str, "$error");
                // A duration of 0 is Toast.LENGTH_SHORT. requireContext() throws if the fragment
                // is no longer attached.
                Toast.makeText(processDialogFragment2.requireContext(), str, 0).show();
                return;
            default:
                // The default branch handles every kind outside 18 to 23.
                ProcessDialogFragment processDialogFragment3 = (ProcessDialogFragment) this.first;
                Context context = (Context) this.second;
                KotlinIntrinsics.checkParameterIsNotNull(processDialogFragment3, "this$0");
                KotlinIntrinsics.checkParameterIsNotNull(context, "$this_checkIfFragmentAttached");
                // The message comes from R.string.error, resolved through the captured Context,
                // while the toast is shown with the fragment's own context and lasts for the short
                // duration.
                Toast makeText = Toast.makeText(processDialogFragment3.requireContext(), context.getString(R.string.error), 0);
                makeText.show();
                return;
        }
    }

    /**
     * The two objects come first and the kind last, unlike the field order. Nothing is checked
     * here, so a mismatch between kind and object types only shows when run() executes.
     */
    public UiActionRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged. The
        // RuntimeException return type lets callers write "throw rethrow(e)", which ends the
        // branch for the compiler. The method never returns normally.
        throw (T) thrown;
    }
}
