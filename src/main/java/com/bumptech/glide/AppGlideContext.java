/*
 * Bundles the long-lived objects an image-loading setup shares, such as its pools, engine and
 * default options, on top of the application context. Everything is stored as given at
 * construction except the registry, which RegistryLoader builds on first access through
 * getRegistryHolder.
 */
package com.bumptech.glide;

import factory.ComponentFactory;

import com.bumptech.glide.load.engine.Engine;
import load.MemoizedSupplier;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Map;

public final class AppGlideContext extends ContextWrapper {
	public static final GenericTransitionOptions DEFAULT_TRANSITION_OPTIONS = new GenericTransitionOptions();
	public final ArrayPool byteArrayPool;
	/**
	 * Not set by the constructor and not final, so it stays null until something assigns it.
	 */
	public RequestOptions defaultRequestOptions;
	public final int glideLogLevel;
	public final Map transitionOptionsMap;
	public final ExperimentFlags glideExperiments;
	public final MemoizedSupplier registrySupplier;
	public final ComponentFactory targetFactory;
	public final DefaultOptionsFactory defaultRequestOptionsFactory;
	public final Engine loadEngine;
	public final List defaultRequestListeners;

	public AppGlideContext(Context context, ArrayPool arrayPool, RegistryLoader registryLoader, ComponentFactory componentFactory, DefaultOptionsFactory requestOptionsFactory, ArrayMap map, List list, Engine engine, ExperimentFlags experiments, int logLevel) {
		// Only the application context is wrapped, so the methods inherited from ContextWrapper
		// act on it and never on the context passed in.
		super(context.getApplicationContext());
		this.byteArrayPool = arrayPool;
		this.targetFactory = componentFactory;
		this.defaultRequestOptionsFactory = requestOptionsFactory;
		this.defaultRequestListeners = list;
		this.transitionOptionsMap = map;
		this.loadEngine = engine;
		this.glideExperiments = experiments;
		this.glideLogLevel = logLevel;
		// The registry is built lazily on the first getRegistryHolder call and then reused.
		this.registrySupplier = new MemoizedSupplier(registryLoader);
	}

	/**
	 * If building the registry calls back into this getter, RegistryLoader.get throws, because its
	 * initializing flag is still set.
	 */
	public final RegistryHolder getRegistryHolder() {
		return (RegistryHolder) this.registrySupplier.get();
	}
}
