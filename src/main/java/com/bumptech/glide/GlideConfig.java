/*
 * Gathers the pools, caches, executors, engine and factories a Glide setup needs, for callers to
 * fill in before use. Its options factory is handed this config, so that factory stays tied to the
 * config that made it.
 */
package com.bumptech.glide;

import cache.DiskCacheFactory;

import executor.TaskExecutor;

import factory.ComponentFactory;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import java.util.List;

/**
 * Mutable holder for configuration values. Only the map, experiments and options factory are
 * created here; every other field starts null until the caller sets it.
 */
public final class GlideConfig {
	/**
	 * These are final only as references, and entries can still be added to the map.
	 */
	public final ArrayMap defaultTransitionOptions;
	public final ExperimentFlags glideExperiments;
	public final DefaultOptionsFactory defaultRequestOptionsFactory;
	public final int defaultLogLevel = 4;
	public ArrayPool byteArrayPool = null;
	public BitmapPool bitmapPool = null;
	public DiskCacheFactory diskCacheFactory = null;
	public MemoryCache memoryCache = null;
	public ComponentFactory connectivityMonitorFactory = null;
	public Engine loadEngine = null;
	public MemorySizeCalculator memorySizeCalculator = null;
	public List defaultRequestListeners = null;
	public ComponentFactory requestManagerFactory = null;
	/**
	 * These have no initializer, so they are null like the fields above until set. Nothing here
	 * checks them.
	 */
	public TaskExecutor sourceExecutor;
	public TaskExecutor diskCacheExecutor;
	public TaskExecutor animationExecutor;

	public GlideConfig() {
		this.defaultTransitionOptions = new ArrayMap<>();
		// Every kind, 0 included, gives an empty, changeable flag map.
		this.glideExperiments = new ExperimentFlags(0);
		this.defaultRequestOptionsFactory = new DefaultOptionsFactory(this, 0);
	}
}
