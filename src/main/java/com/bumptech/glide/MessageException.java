/*
 * Base unchecked exception that only passes its message to RuntimeException.
 */
package com.bumptech.glide;

public abstract class MessageException extends RuntimeException {
	public MessageException(String str) {
		super(str);
	}
}
