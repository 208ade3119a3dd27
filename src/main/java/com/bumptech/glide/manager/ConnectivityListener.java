package com.bumptech.glide.manager;

/** A connectivity listener (no member is called). */
public interface ConnectivityListener {
}
