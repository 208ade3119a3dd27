package com.bumptech.glide;

/** Glide's component registry: Glide's own, once it is built. */
public final class RegistryHolder {
    public final Registry registry;

    public RegistryHolder(Registry registry) {
        this.registry = registry;
    }
}
