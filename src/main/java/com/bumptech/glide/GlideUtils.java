package com.bumptech.glide;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import com.bumptech.glide.util.Preconditions;

/** A coroutine scope for a context, and Glide's argument check. */
public final class GlideUtils {
    private GlideUtils() {
    }

    public static CoroutineScope canUseAppCompat(CoroutineContext context) {
        return InternalHelpers.scopeOf(context);
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
