package com.bumptech.glide;

import factory.ComponentFactory;

import load.Engine;
import load.MemoizedSupplier;

import pool.ArrayPool;

import request.RequestOptions;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Map;

/**
 * Wraps the application context, so no shorter-lived context such as an Activity is held.
 */
public final class AppGlideContext extends ContextWrapper {
	public static final GenericTransitionOptions OooOO0O = new GenericTransitionOptions();
	public final ArrayPool OooO00o;
	public RequestOptions OooOO0;
	public final int OooO;
	public final Map OooO0o;
	public final ExperimentFlags OooO0oo;
	public final MemoizedSupplier OooO0O0;
	public final ComponentFactory OooO0OO;
	public final DefaultOptionsFactory OooO0Oo;
	public final Engine OooO0oO;
	public final List OooO0o0;

	public AppGlideContext(Context context, ArrayPool arrayPool, RegistryLoader registryLoader, ComponentFactory componentFactory, DefaultOptionsFactory requestOptionsFactory, ArrayMap map, List list, Engine engine, ExperimentFlags experiments, int logLevel) {
		super(context.getApplicationContext());
		this.OooO00o = arrayPool;
		this.OooO0OO = componentFactory;
		this.OooO0Oo = requestOptionsFactory;
		this.OooO0o0 = list;
		this.OooO0o = map;
		this.OooO0oO = engine;
		this.OooO0oo = experiments;
		this.OooO = logLevel;
		// The registry is built lazily on the first OooO00o call and then reused.
		this.OooO0O0 = new MemoizedSupplier(registryLoader);
	}

	/**
	 * The first call runs the registry loader, which throws if the loader re-enters itself.
	 */
	public final RegistryHolder OooO00o() {
		return (RegistryHolder) this.OooO0O0.get();
	}
}
