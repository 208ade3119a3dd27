package com.bumptech.glide;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class OooOOO_2 {
	public final Map OooO00o;

	/**
	 * An unmodifiable snapshot; later changes to the other map do not show here.
	 */
	public OooOOO_2(OooOOO_2 other) {
		this.OooO00o = Collections.unmodifiableMap(new HashMap(other.OooO00o));
	}

	public OooOOO_2(int kind) {
		if (kind != 2) {
			this.OooO00o = new HashMap();
			return;
		}
		this.OooO00o = new HashMap();
	}
}
