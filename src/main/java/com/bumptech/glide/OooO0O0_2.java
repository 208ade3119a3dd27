package com.bumptech.glide;

import android.content.Context;

/** The app's handle on Glide: the Glide instance, and a request manager for a context. */
public final class OooO0O0_2 {
    public final Glide glide;

    public OooO0O0_2(Glide glide) {
        this.glide = glide;
    }

    /** A request manager for context, as Glide.with(context) gives it. */
    public static oo000o_2 OooO0Oo(Context context) {
        return new oo000o_2(new OooO0O0_2(Glide.get(context)), Glide.with(context), context);
    }
}
