/*
 * Four priority levels, whose declaration order fixes their ordinals 0 to 3.
 */
package com.bumptech.glide;

public enum RequestPriority {
	IMMEDIATE,
	HIGH,
	NORMAL,
	LOW
}
