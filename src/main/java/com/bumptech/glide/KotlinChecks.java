package com.bumptech.glide;

/** The Kotlin checks (OooO_2) under the name some of the code imports. */
public final class KotlinChecks extends OooO_2 {
}
