package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

/** One Glide request being built; each step hands on to Glide's RequestBuilder. */
public final class o00O0O_2 {
    public RequestBuilder request;

    public o00O0O_2(OooO0O0_2 glide, oo000o_2 requestManager, Class resourceClass, Context context) {
        this.request = requestManager.manager.as(resourceClass);
    }

    /** load(model) */
    public o00O0O_2 OooOoOO(Object model) {
        request = request.load(model);
        return this;
    }

    /** centerCrop() */
    public o00O0O_2 OooO0oo() {
        request = (RequestBuilder) request.centerCrop();
        return this;
    }

    /** transition(transition), then apply(options) */
    public o00O0O_2 OooOOoo(TransitionOptions transition, BaseRequestOptions options) {
        request = (RequestBuilder) request.transition(transition).apply(options);
        return this;
    }

    /** into(target) */
    public void OooOoO(ImageView target) {
        request.into(target);
    }
}
