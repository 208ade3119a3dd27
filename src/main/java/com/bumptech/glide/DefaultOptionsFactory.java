package com.bumptech.glide;

import com.bumptech.glide.request.RequestOptions;

/** Builds the default request options of the Glide configuration it belongs to. */
public final class DefaultOptionsFactory {
    public final GlideConfig builder;
    public final int kind;

    public DefaultOptionsFactory(GlideConfig builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    public RequestOptions build() {
        return new RequestOptions();
    }
}
