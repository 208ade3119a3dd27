/*
 * Static checks that turn zero or non-null values into exceptions, plus a size-scaling helper.
 */
package com.bumptech.glide;

import java.util.List;

public abstract class ValueChecks {
	/**
	 * Zero is reported as a missing parameter named paramName; other values pass.
	 */
	public static void checkNonZero(int value, String paramName) {
		switch (value) {
			case 0:
				NullPointerException nullPointerException = new NullPointerException(KotlinIntrinsics.nullParameterMessage(paramName));
				KotlinIntrinsics.sanitizeStackTrace(KotlinIntrinsics.class.getName(), nullPointerException);
				throw nullPointerException;
		}
	}

	public static int scaledSize(List<? extends Object> list, int multiplier, int offset) {
		// E.g. 3 items, multiplier 2 and offset 1 give 7.
		return list.size() * multiplier + offset;
	}

	public static int toZeroBased(int value) {
		// E.g. 3 gives 2; 0 throws a NullPointerException, since throw null does.
		if (value != 0) {
			return value - 1;
		}
		throw null;
	}

	public static void throwIfNotNull(Object value) {
		if (value != null) {
			throw new ClassCastException();
		}
	}
}
