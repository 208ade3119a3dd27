/*
 * Builds one Glide load step by step. The constructor picks the decoded type from the request
 * manager, each step stores the builder Glide returns, and intoView starts the load.
 */
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

/** One Glide request being built; each step hands on to Glide's RequestBuilder. */
public final class GlideRequest {
    public RequestBuilder request;

    public GlideRequest(GlideHandle glide, GlideRequests requestManager, Class resourceClass, Context context) {
        this.request = requestManager.manager.as(resourceClass);
    }

    /** load(model) */
    public GlideRequest loadModel(Object model) {
        // The result is stored, not dropped, because a step may return a different builder.
        request = request.load(model);
        return this;
    }

    /** centerCrop() */
    public GlideRequest cropCenter() {
        request = (RequestBuilder) request.centerCrop();
        return this;
    }

    /** transition(transition), then apply(options) */
    public GlideRequest transitionAndApply(TransitionOptions transition, BaseRequestOptions options) {
        request = (RequestBuilder) request.transition(transition).apply(options);
        return this;
    }

    /** into(target) */
    public void intoView(ImageView target) {
        // Glide requires the main thread here and replaces any earlier load on this view.
        request.into(target);
    }
}
