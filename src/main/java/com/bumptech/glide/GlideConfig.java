package com.bumptech.glide;

import cache.DiskCacheFactory;
import cache.MemoryCache;
import cache.MemorySizeCalculator;

import executor.TaskExecutor;

import factory.ComponentFactory;

import load.Engine;

import pool.ArrayPool;
import pool.BitmapPool;

import androidx.collection.ArrayMap;

import java.util.List;

/**
 * Mutable holder for configuration values. Only the map, experiments and options factory are
 * created here; every other field starts null until the caller sets it.
 */
public final class GlideConfig {
	public final ArrayMap OooO00o;
	public final ExperimentFlags OooO0O0;
	public final DefaultOptionsFactory OooOOO0;
	public final int OooOO0o = 4;
	public ArrayPool OooO0o0 = null;
	public BitmapPool OooO0Oo = null;
	public DiskCacheFactory OooO = null;
	public MemoryCache OooO0o = null;
	public ComponentFactory OooOO0O = null;
	public Engine OooO0OO = null;
	public MemorySizeCalculator OooOO0 = null;
	public List OooOOOo = null;
	public ComponentFactory OooOOO = null;
	public TaskExecutor OooO0oO;
	public TaskExecutor OooO0oo;
	public TaskExecutor OooOOOO;

	public GlideConfig() {
		this.OooO00o = new ArrayMap<>();
		this.OooO0O0 = new ExperimentFlags(0);
		this.OooOOO0 = new DefaultOptionsFactory(this, 0);
	}
}
