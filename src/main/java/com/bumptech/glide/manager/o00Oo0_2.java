package com.bumptech.glide.manager;

/** Holds the owner it reports for. */
public final class o00Oo0_2 {
    public final Object owner;

    public o00Oo0_2(Object owner) {
        this.owner = owner;
    }
}
