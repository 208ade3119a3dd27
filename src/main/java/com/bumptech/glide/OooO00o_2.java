package com.bumptech.glide;

/** The default transition options of a Glide context: Glide's generic ones. */
public final class OooO00o_2 extends TransitionOptions<OooO00o_2, Object> {
}
