package com.bumptech.glide;

import android.content.Context;

/** The app's handle on Glide: the Glide instance, and a request manager for a context. */
public final class GlideHandle {
    public final Glide glide;

    public GlideHandle(Glide glide) {
        this.glide = glide;
    }

    /** A request manager for context, as Glide.with(context) gives it. */
    public static GlideRequests requestsFor(Context context) {
        return new GlideRequests(new GlideHandle(Glide.get(context)), Glide.with(context), context);
    }
}
