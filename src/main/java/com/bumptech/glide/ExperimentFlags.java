/*
 * Holds a map of experiment settings; the copy constructor puts another instance's entries into a
 * new unmodifiable map, so later changes to the source map don't show through.
 */
package com.bumptech.glide;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExperimentFlags {
	public final Map experimentMap;

	public ExperimentFlags(ExperimentFlags other) {
		this.experimentMap = Collections.unmodifiableMap(new HashMap(other.experimentMap));
	}

	public ExperimentFlags(int kind) {
		if (kind != 2) {
			this.experimentMap = new HashMap();
			return;
		}
		this.experimentMap = new HashMap();
	}
}
