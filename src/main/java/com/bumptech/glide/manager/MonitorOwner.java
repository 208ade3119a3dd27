package com.bumptech.glide.manager;

/** Holds the owner it reports for. */
public final class MonitorOwner {
    public final Object owner;

    public MonitorOwner(Object owner) {
        this.owner = owner;
    }
}
