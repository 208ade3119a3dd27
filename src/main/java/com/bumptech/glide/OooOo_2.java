package com.bumptech.glide;

/**
 * Unchecked exception carrying only a message, with no cause attached.
 */
public abstract class OooOo_2 extends RuntimeException {
	public OooOo_2(String str) {
		super(str);
	}
}
