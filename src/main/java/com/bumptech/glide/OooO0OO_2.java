package com.bumptech.glide;

import com.bumptech.glide.request.RequestOptions;

/** Builds the default request options of the Glide configuration it belongs to. */
public final class OooO0OO_2 {
    public final OooOO0O_2 builder;
    public final int kind;

    public OooO0OO_2(OooOO0O_2 builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    public RequestOptions build() {
        return new RequestOptions();
    }
}
