package com.bumptech.glide;

/** Glide's component registry: Glide's own, once it is built. */
public final class Oooo0_2 {
    public final Registry registry;

    public Oooo0_2(Registry registry) {
        this.registry = registry;
    }
}
