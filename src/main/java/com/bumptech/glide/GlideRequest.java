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
    public GlideRequest OooOoOO(Object model) {
        request = request.load(model);
        return this;
    }

    /** centerCrop() */
    public GlideRequest OooO0oo() {
        request = (RequestBuilder) request.centerCrop();
        return this;
    }

    /** transition(transition), then apply(options) */
    public GlideRequest OooOOoo(TransitionOptions transition, BaseRequestOptions options) {
        request = (RequestBuilder) request.transition(transition).apply(options);
        return this;
    }

    /** into(target) */
    public void OooOoO(ImageView target) {
        request.into(target);
    }
}
