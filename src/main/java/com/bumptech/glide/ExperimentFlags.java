package com.bumptech.glide;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExperimentFlags {
	public final Map OooO00o;

	/**
	 * An unmodifiable snapshot; later changes to the other map do not show here.
	 */
	public ExperimentFlags(ExperimentFlags other) {
		this.OooO00o = Collections.unmodifiableMap(new HashMap(other.OooO00o));
	}

	public ExperimentFlags(int kind) {
		if (kind != 2) {
			this.OooO00o = new HashMap();
			return;
		}
		this.OooO00o = new HashMap();
	}
}
