package com.bumptech.glide.manager;

/** Marks a connectivity monitor's helper (no member is called). */
public interface MonitorHelper {
}
