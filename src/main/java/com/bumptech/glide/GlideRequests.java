package com.bumptech.glide;

import android.content.Context;

/** A Glide request manager with the Glide handle and context its requests are built from. */
public final class GlideRequests {
    public final GlideHandle glideHandle;
    public final Context requestContext;
    public final RequestManager manager;

    public GlideRequests(GlideHandle glide, RequestManager manager, Context context) {
        this.glideHandle = glide;
        this.manager = manager;
        this.requestContext = context;
    }
}
