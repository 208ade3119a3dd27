package com.bumptech.glide.manager;

/** A connectivity listener (no member is called). */
public interface o000oOoO_2 {
}
