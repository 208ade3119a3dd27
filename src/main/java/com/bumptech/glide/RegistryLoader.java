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
	/**
	 * Set while the registry is being built, to detect re-entry from inside the loader.
	 */
	public boolean OooOO0;
	public final Object OooOOO0;
	public final Object OooOO0O;
	public final Object OooOO0o;

	public RegistryLoader(GlideHandle glide, ArrayList deps, KotlinIntrinsics lock) {
		this.OooOO0O = glide;
		this.OooOO0o = deps;
		this.OooOOO0 = lock;
	}

	@Override
	public final Object get() {
		if (OooOO0) {
			throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
		}
		Trace.beginSection("Glide registry");
		this.OooOO0 = true;
		try {
			return KotlinIntrinsics.OooOOOo((GlideHandle) this.OooOO0O, (List) this.OooOO0o);
		} finally {
			// Cleared in finally so a failed build can be attempted again.
			this.OooOO0 = false;
			Trace.endSection();
		}
	}

	/**
	 * Only the entry's current editor may get the file. An entry not yet readable records index 0
	 * as written. The directory is recreated in case it was removed.
	 */
	public final File OooO0OO() {
		CacheEntry entry;
		synchronized ((DiskLruCache) this.OooOOO0) {
			entry = (CacheEntry) this.OooOO0O;
			if (entry.currentEditor != this) {
				throw new IllegalStateException();
			} else if (!entry.readable) {
				((boolean[]) this.OooOO0o)[0] = true;
			}
			File file = entry.dirtyFiles[0];
			((DiskLruCache) this.OooOOO0).directory.mkdirs();
			return file;
		}
	}

	public RegistryLoader(MemoizedSupplier supplier, com.bumptech.glide.manager.ConnectivityListener listener) {
		this.OooOOO0 = new com.bumptech.glide.manager.MonitorOwner(this);
		this.OooOO0o = supplier;
		this.OooOO0O = listener;
	}

	public RegistryLoader(DiskLruCache cache, CacheEntry entry) {
		this.OooOOO0 = cache;
		this.OooOO0O = entry;
		// Written flags are tracked only for entries that have never become readable.
		this.OooOO0o = entry.readable ? null : new boolean[cache.valueCount];
	}

	public final void OooO0O0() throws IOException {
		// Passing false to completeEdit ends the edit as unsuccessful.
		DiskLruCache.completeEdit((DiskLruCache) this.OooOOO0, this, false);
	}
}
