/*
 * Full-screen dialog that shows either a new lookup for a picked image (mode 0) or a saved history
 * entry (mode 1). onCreateView reads the "uri", "mode" and "history" arguments. onViewCreated
 * binds the views and loads the image with Glide, then either sends the picture to the API preview
 * call (mode 0) or launches HistoryLoader on the IO dispatcher (mode 1). onStart wires the toolbar
 * navigation and starts an interstitial ad load, and dismiss runs DismissHandler before closing.
 * Background work comes back through runOnUiThread and whenAttached, which drops results once the
 * fragment is detached.
 */
package app.screens;

import transform.CrossFadeTransition;
import transform.RequestOptionsConfig;

import runtime.PreferencesLazy;

import kotlin.jvm.functions.Function1;

import dispatch.IoDispatchers;

import app.db.PersonAdapter;

import ads.appopen.FullScreenCallback;

import app.upload.TwinFinderNative;

import app.ui.AppProviderLambda;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GlideHandle;
import com.bumptech.glide.InternalHelpers;
import com.bumptech.glide.KotlinIntrinsics;
import com.bumptech.glide.GlideRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import me.caldedor.twinfinder.R;
import me.caldedor.twinfinder.api.Api;

public final class ProcessDialogFragment extends androidx.fragment.app.DialogFragment {
    public static final int MODE_DEFAULT = 0;
    /**
     * The view fields stay null until onViewCreated binds them, and every read checks for null and
     * throws an uninitialized-property exception instead of continuing.
     */
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public com.google.android.material.appbar.MaterialToolbar toolbar;
    public com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    public android.widget.ImageView imageView;
    public android.widget.ImageView iconView;
    public android.net.Uri uri;
    /**
     * 0 means a new lookup and 1 a saved history entry. It is null only when the fragment has no
     * arguments bundle.
     */
    public java.lang.Integer mode = 0;
    /**
     * When non-null in onStart, this ad gets a FullScreenCallback attached.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Id of the history entry loaded in mode 1; it is 0 when there are no arguments.
     */
    public java.lang.Long history = 0L;
    public final PreferencesLazy viewModel;

    public ProcessDialogFragment() {
        super();

        AppProviderLambda provider = AppProviderLambda.PROVIDER_4;
        this.viewModel = new PreferencesLazy(provider);
    }

    /**
     * Installs the adapter, then loads the fall-down layout animation and schedules it, so the
     * rows animate in on the next layout pass. The getClass call only throws NullPointerException
     * for a null fragment.
     */
    public static final void setupRecyclerView(
            ProcessDialogFragment fragment,
            RecyclerView rv,
            PersonAdapter personAdapter) {
        fragment.getClass();
        rv.setAdapter((RecyclerView.Adapter)personAdapter);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(rv.getContext(), R.anim.layout_animation_fall_down);
        KotlinIntrinsics.checkExpressionValueIsNotNull(controller, "loadLayoutAnimation(cont\u2026yout_animation_fall_down)");
        rv.setLayoutAnimation(controller);
        rv.scheduleLayoutAnimation();
    }

    /**
     * Runs the callback with the context only while the fragment is added and has a context;
     * otherwise the callback is silently dropped. This protects results that arrive after the
     * dialog is gone.
     */
    public final void whenAttached(Function1 callback) {
        if (this.isAdded() && this.getContext() != null) {
            Context context = this.requireContext();
            KotlinIntrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            callback.invoke(context);
        }
    }

    /** Closing the result screen checks whether to ask for a review or show an ad. */
    @Override
    public void dismiss() {
        // The handler runs before super.dismiss(), so its history-count check is launched while
        // the fragment is still attached.
        new DismissHandler(this).onDismiss(getDialog());
        super.dismiss();
    }

    @Override
    public final Dialog onCreateDialog(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        KotlinIntrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before the dialog's content
        // is set, which is why it is done here on the freshly created dialog.
        dialog.requestWindowFeature(1);
        return dialog;
    }

    @Override
    public final View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        KotlinIntrinsics.checkParameterIsNotNull(inflater, "inflater");
        Bundle arguments = this.getArguments();
        // If there is no arguments bundle or no "uri" key, Uri.parse receives null and throws.
        this.uri = Uri.parse(arguments != null ? arguments.getString("uri") : null);
        arguments = this.getArguments();
        // Bundle.getInt returns 0 for a missing key, so a bundle without "mode" means a new
        // lookup.
        this.mode = arguments != null ? arguments.getInt("mode") : null;
        arguments = this.getArguments();
        // getLong also defaults to 0 for a missing "history" key.
        this.history = arguments != null ? arguments.getLong("history") : 0L;
        return inflater.inflate(R.layout.fragment_process, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onViewCreated runs before onStart and sets the toolbar, so a null here means the view
        // was never created.
        MaterialToolbar toolbar = this.toolbar;
        if (toolbar == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        } else {
            toolbar.setNavigationOnClickListener(new DialogClickListener(this, 2));
            AdRequest adRequest = (new AdRequest.Builder()).build();
            KotlinIntrinsics.checkExpressionValueIsNotNull(adRequest, "Builder().build()");
            // The load reports back asynchronously to InterstitialLoadCallback, so this call does
            // not fill interstitialAd before the next line.
            InterstitialAd.load(this.requireContext(), "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadCallback(this));
            // Only an ad already stored before this onStart gets the full-screen callback here;
            // with none, this step does nothing.
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                ad.setFullScreenContentCallback(new FullScreenCallback(this, 1));
            }

        }
    }

    @Override
    public final void onViewCreated(@org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        KotlinIntrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // All five views are looked up by id and stored; the later branches and onStart depend on
        // them being set.
        View found = view.findViewById(R.id.rv);
        KotlinIntrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.rv)");
        this.recyclerView = (RecyclerView) found;
        found = view.findViewById(R.id.toolbar);
        KotlinIntrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.toolbar)");
        this.toolbar = (MaterialToolbar) found;
        found = view.findViewById(R.id.cip);
        KotlinIntrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.cip)");
        this.progressIndicator = (CircularProgressIndicator) found;
        found = view.findViewById(R.id.ivImage);
        KotlinIntrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.ivImage)");
        this.imageView = (ImageView) found;
        found = view.findViewById(R.id.ivIcon);
        KotlinIntrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.ivIcon)");
        this.iconView = (ImageView) found;
        MaterialToolbar toolbar = this.toolbar;
        if (toolbar == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        } else {
            Drawable navigationIcon = toolbar.getNavigationIcon();
            if (navigationIcon != null) {
                // Tints the navigation icon with the seed color, if the toolbar has one.
                navigationIcon.setTint(ContextCompat.getColor(this.requireContext(), R.color.seed));
            }

            Integer mode = this.mode;
            ImageView target;
            // Routing by mode: 0 takes the else branch, and 1 takes the history branch. Any other
            // value, such as 2 or null, loads no image and starts no work.
            if (mode == null || mode != 0) {
                mode = this.mode;
                // Mode 1 shows a saved history entry instead of querying the API
                if (mode != null && mode == 1) {
                    target = this.imageView;
                    if (target == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("ivImage");
                        throw null;
                    }

                    // Saved results need no processing, so the large image and the progress
                    // indicator are hidden at once.
                    target.setVisibility(View.GONE);
                    View progress = this.progressIndicator;
                    if (progress == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("cip");
                        throw null;
                    }

                    progress.setVisibility(View.GONE);
                    // Loads the saved image, center-cropped and with a cross-fade, into the small
                    // icon view only.
                    com.bumptech.glide.GlideRequests requestManager = GlideHandle.requestsFor(this.requireContext());
                    Uri uri = this.uri;
                    requestManager.getClass();
                    Context context = requestManager.requestContext;
                    GlideHandle glide = requestManager.glideHandle;
                    GlideRequest request = (GlideRequest) ((GlideRequest) new GlideRequest(glide, requestManager, Drawable.class, context).loadModel(uri)
                            .cropCenter()).transitionAndApply(new CrossFadeTransition(), new RequestOptionsConfig());
                    target = this.iconView;
                    if (target == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("ivIcon");
                        throw null;
                    }

                    request.intoView(target);
                    target = this.iconView;
                    if (target == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("ivIcon");
                        throw null;
                    }

                    // Fades the icon to full opacity over 500 ms.
                    ViewPropertyAnimator animator = target.animate().alpha(1.0F);
                    animator.setDuration(500L).start();
                    Long historyId = this.history;
                    // The database query runs on the IO dispatcher. Its list reaches the
                    // RecyclerView through UiRunnable type 1.
                    KotlinIntrinsics.launchBlock(InternalHelpers.scopeOf(IoDispatchers.IO), new HistoryLoader(this, historyId, null));
                }
            } else {
                // In mode 0 the same uri goes into both the large image and the icon.
                // ResultAnimationListener later hides the large image and fades in the icon.
                com.bumptech.glide.GlideRequests requestManager = GlideHandle.requestsFor(this.requireContext());
                Uri uri = this.uri;
                requestManager.getClass();
                Context context = requestManager.requestContext;
                GlideHandle glide = requestManager.glideHandle;
                GlideRequest request = (GlideRequest) ((GlideRequest) new GlideRequest(glide, requestManager, Drawable.class, context).loadModel(uri)
                        .cropCenter()).transitionAndApply(new CrossFadeTransition(), new RequestOptionsConfig());
                target = this.imageView;
                if (target == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("ivImage");
                    throw null;
                }

                request.intoView(target);
                // A second request is built for the icon, because each Glide request is loaded
                // into a single target view.
                requestManager = GlideHandle.requestsFor(this.requireContext());
                uri = this.uri;
                requestManager.getClass();
                context = requestManager.requestContext;
                glide = requestManager.glideHandle;
                request = (GlideRequest) ((GlideRequest) new GlideRequest(glide, requestManager, Drawable.class, context).loadModel(uri)
                        .cropCenter()).transitionAndApply(new CrossFadeTransition(), new RequestOptionsConfig());
                target = this.iconView;
                if (target == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("ivIcon");
                    throw null;
                }

                request.intoView(target);
            }

            mode = this.mode;
            // This check is separate from the image branch above, so only mode 0 calls the API,
            // and it does so after both images are set up.
            if (mode != null && mode == 0) {
                Api.Companion companion = TwinFinderNative.api;
                Context context = this.requireContext();
                KotlinIntrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                Uri uri = this.uri;
                KotlinIntrinsics.checkNotNullValue(uri);
                // The preview result is delivered to a ResultFragmentHolder bound to this
                // fragment.
                companion.loadPreview(context, uri, new ResultFragmentHolder(this));
            }

        }
    }
}
