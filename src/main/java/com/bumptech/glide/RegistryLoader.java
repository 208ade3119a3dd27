/*
 * Each constructor fills the same three fields with different objects, and each method depends on
 * the matching form: get needs the Glide handle and module list, editFile needs a DiskLruCache and
 * its entry, and the monitor form holds a MonitorOwner, supplier and listener. get builds the
 * registry inside a trace section and keeps initializing set for the duration, so a nested call
 * fails fast. editFile works under the cache's lock against the editor recorded on the entry.
 */
package com.bumptech.glide;

import disklrucache.CacheEntry;
import disklrucache.DiskLruCache;

import load.MemoizedSupplier;

import util.Supplier;

import androidx.tracing.Trace;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Serves as registry supplier, disk cache editor or monitor, depending on the constructor used.
public final class RegistryLoader implements Supplier, com.bumptech.glide.manager.MonitorHelper {
	public boolean initializing;
	public final Object lockOrCache;
	public final Object subject;
	public final Object modulesOrFlags;

	public RegistryLoader(GlideHandle glide, ArrayList deps, KotlinIntrinsics lock) {
		this.subject = glide;
		this.modulesOrFlags = deps;
		this.lockOrCache = lock;
	}

	@Override
	public final Object get() {
		// Set only while registryOf runs; the finally resets it and closes the trace section even
		// when building throws.
		if (initializing) {
			throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
		}
		Trace.beginSection("Glide registry");
		this.initializing = true;
		try {
			return KotlinIntrinsics.registryOf((GlideHandle) this.subject, (List) this.modulesOrFlags);
		} finally {
			this.initializing = false;
			Trace.endSection();
		}
	}

	public final File editFile() {
		CacheEntry entry;
		// Holds the cache's monitor while checking ownership and touching the entry.
		synchronized ((DiskLruCache) this.lockOrCache) {
			entry = (CacheEntry) this.subject;
			// A stale editor throws; for an entry never made readable, write flag 0 is set, and
			// only dirty file 0 is returned, after the cache directory is created.
			if (entry.currentEditor != this) {
				throw new IllegalStateException();
			} else if (!entry.readable) {
				((boolean[]) this.modulesOrFlags)[0] = true;
			}
			File file = entry.dirtyFiles[0];
			((DiskLruCache) this.lockOrCache).directory.mkdirs();
			return file;
		}
	}

	public RegistryLoader(MemoizedSupplier supplier, com.bumptech.glide.manager.ConnectivityListener listener) {
		this.lockOrCache = new com.bumptech.glide.manager.MonitorOwner(this);
		this.modulesOrFlags = supplier;
		this.subject = listener;
	}

	public RegistryLoader(DiskLruCache cache, CacheEntry entry) {
		this.lockOrCache = cache;
		this.subject = entry;
		// A readable entry needs no flags; a new one gets one flag per value the cache stores.
		this.modulesOrFlags = entry.readable ? null : new boolean[cache.valueCount];
	}

	public final void abortEdit() throws IOException {
		DiskLruCache.completeEdit((DiskLruCache) this.lockOrCache, this, false);
	}
}
