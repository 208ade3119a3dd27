package com.bumptech.glide;

/** The Kotlin checks (KotlinIntrinsics) under the name some of the code imports. */
public final class KotlinChecks extends KotlinIntrinsics {
}
