package com.bumptech.glide;

import android.content.Context;

/** A Glide request manager with the Glide handle and context its requests are built from. */
public final class GlideRequests {
    public final GlideHandle OooOO0;
    public final Context OooOO0O;
    public final RequestManager manager;

    public GlideRequests(GlideHandle glide, RequestManager manager, Context context) {
        this.OooOO0 = glide;
        this.manager = manager;
        this.OooOO0O = context;
    }
}
