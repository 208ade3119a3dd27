/*
 * Groups unrelated static helpers: drawable loading that falls back from AppCompat to
 * ResourcesCompat, argument checks, bounded parsing of numeric system properties, canonical forms
 * of host names and IPv6 literals, coroutine context and scope helpers, array creation and
 * clearing, a value that grows from one element to a list, and close-with-suppression. The only
 * shared state is the appCompatAvailable flag, which loadDrawable reads and clears. systemPropInt
 * delegates to systemPropLong, and the helpers that catch Throwable rethrow through sneakyThrow.
 * Subclasses supply a length, a media type and a way to write to a sink through the three abstract
 * methods.
 */
package com.bumptech.glide;

import lang.NoWhenBranchMatchedException;

import coroutines.ContextPlusFolder;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.ExceptionsKt;
import kotlin.text.CharsKt;
import kotlinx.coroutines.JobImpl;

import kotlin.Unit;

import factory.ComponentFactory;

import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;

import httputil.Hostnames;
import okhttp3.internal.Util;

import buffer.Buffer;
import okio.BufferedSink;

import kotlin.text.Charsets;
import kotlin.text.Regex;
import text.StringsKt;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.io.Closeable;
import java.net.IDN;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ProcessorCount;

public abstract class InternalHelpers {
	/**
	 * Cleared for the rest of the process the first time AppCompat classes fail to load, so later
	 * loadDrawable calls go straight to ResourcesCompat; volatile so every thread sees the change.
	 */
	public static volatile boolean appCompatAvailable = true;

	// Loads a drawable through AppCompat when possible, otherwise through ResourcesCompat.
	public static Drawable loadDrawable(Context context, Context resourceContext, int id, Resources.Theme theme) {
		try {
			if (appCompatAvailable) {
				return themedDrawable(resourceContext, id, theme);
			}
		} catch (NoClassDefFoundError unused) {
			appCompatAvailable = false;
		} catch (IllegalStateException e2) {
			// The exception is rethrown when both contexts share a package name; for another
			// package's resources, ContextCompat loads the drawable without the theme.
			if (context.getPackageName().equals(resourceContext.getPackageName())) {
				throw e2;
			}
			return ContextCompat.getDrawable(resourceContext, id);
		} catch (Resources.NotFoundException unused2) {
		}
		// Reached when AppCompat is unavailable or the resource was not found; a null theme is
		// replaced by the resource context's own theme.
		if (theme == null) {
			theme = resourceContext.getTheme();
		}
		return ResourcesCompat.getDrawable(resourceContext.getResources(), id, theme);
	}

	public static Drawable themedDrawable(Context context, int id, Resources.Theme theme) {
		// With a theme, AppCompat resolves the drawable through a wrapper carrying that theme and
		// its resources' configuration; without one, the plain context is used.
		if (theme != null) {
			ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, theme);
			contextThemeWrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
			context = contextThemeWrapper;
		}
		return AppCompatResources.getDrawable(context, id);
	}

	public abstract long bodyLength();

	public abstract MediaType mediaType();

	public abstract void writeTo(BufferedSink sink);

	/**
	 * The message is used exactly as given; no placeholders are filled in.
	 */
	public static void checkArgument(boolean expression, String errorMessageTemplate) {
		if (!expression) {
			throw new IllegalArgumentException(errorMessageTemplate);
		}
	}

	public static void checkNotNullArgument(Object reference) {
		if (reference == null) {
			throw new NullPointerException("Argument must not be null");
		}
	}

	/**
	 * Bit 4 of flags raises the minimum to 1 and bit 8 lifts the maximum to Integer.MAX_VALUE;
	 * e.g. flags 4 with min 0 makes "0" out of range. The long result lies within int bounds, so
	 * the cast cannot truncate.
	 */
	public static int systemPropInt(String str, int def, int min, int max, int flags) {
		return (int) systemPropLong(def, (flags & 4) != 0 ? 1 : min, (flags & 8) != 0 ? Integer.MAX_VALUE : max, str);
	}

	// Reads a long system property and checks that it lies within [min, max].
	public static final long systemPropLong(long def, long min, long max, String str) {
		int ignored = ProcessorCount.AVAILABLE;
		// A SecurityException leaves property null, so the default is returned without a range
		// check.
		String property = null;
		try {
			property = System.getProperty(str);
		} catch (SecurityException unused) {
		}
		if (property != null) {
			CharsKt.checkRadix(10);
			int length = property.length();
			Long parsed;
			parse: {
				invalid: {
					// Digits accumulate as a negative number so that Long.MIN_VALUE can be
					// reached; a leading '-' or '+' is consumed, while an empty string or a lone
					// character below '0' is rejected.
					if (length != 0) {
						char first = property.charAt(0);
						int comparison = KotlinIntrinsics.compareInts(first, 48);
						long limit = -9223372036854775807L;
						int index;
						int negative;
						if (comparison < 0) {
							if (length == 1) {
								break invalid;
							}
							if (first != '-') {
								if (first != '+') {
									break invalid;
								}
								negative = 0;
								index = 1;
							} else {
								limit = Long.MIN_VALUE;
								index = 1;
								negative = index;
							}
						} else {
							index = 0;
							negative = index;
						}
						// E.g. "-42" gives result -4 then -42 and stays negative; "42" also gives
						// -42 and is negated to 42.
						long result = 0L;
						long limitBeforeMultiply = -256204778801521550L;
						while (true) {
							if (index >= length) {
								if (negative != 0) {
									parsed = result;
									break parse;
								}
								parsed = -result;
								break parse;
							}
							int digit = Character.digit((int) property.charAt(index), 10);
							// Any non-digit, including a second sign, makes the value
							// unrecognized.
							if (digit < 0) {
								break;
							}
							if (result < limitBeforeMultiply) {
								if (limitBeforeMultiply != -256204778801521550L) {
									break;
								}
								limitBeforeMultiply = limit / 10;
								if (result < limitBeforeMultiply) {
									break;
								}
							}
							long multiplied = result * 10;
							long digitValue = digit;
							// A step past limit (Long.MIN_VALUE for negatives, -Long.MAX_VALUE
							// otherwise) counts as overflow and is rejected.
							if (multiplied < limit + digitValue) {
								break;
							}
							result = multiplied - digitValue;
							index++;
						}
					}
				}
				parsed = null;
			}
			// An empty, malformed or overflowing value fails here instead of falling back to the
			// default.
			if (parsed == null) {
				throw new IllegalStateException(("System property '" + str + "' has unrecognized value '" + property + '\'').toString());
			}
			def = parsed;
			// A parsed value outside [min, max] also fails; e.g. "0" with min 1 throws.
			if (min > def || def > max) {
				throw new IllegalStateException(("System property '" + str + "' should be in range " + min + ".." + max + ", but is '" + def + '\'').toString());
			}
		}
		return def;
	}

	// Returns the canonical form of a host name or IP address, or null if it is invalid.
	public static final String toCanonicalHost(String host) {
		try {
			byte[] address;
			KotlinIntrinsics.checkParameterIsNotNull(host, "<this>");
			// Any colon marks an IPv6 literal; surrounding brackets are stripped only when both
			// are present.
			if (StringsKt.contains(host, ":", false)) {
				if (StringsKt.startsWith(host, "[", false) && StringsKt.endsWith(host, "]")) {
					address = Hostnames.decodeIpv6Address(host, 1, host.length() - 1);
				} else {
					address = Hostnames.decodeIpv6Address(host, 0, host.length());
				}
				if (address == null) {
					return null;
				}
				InetAddress byAddress = InetAddress.getByAddress(address);
				byte[] address2 = byAddress.getAddress();
				if (address2.length == 16) {
					// Finds the longest run of all-zero 16-bit groups that is at least two groups
					// long; on equal lengths the first run wins because the comparison is strict.
					int longestRunLength = 0;
					int longestRunOffset = -1;
					int runEnd;
					// Each step moves past the run plus the non-zero group that ended it.
					for (int start = 0; start < address2.length; start = runEnd + 2) {
						runEnd = start;
						while (runEnd < 16 && address2[runEnd] == 0 && address2[runEnd + 1] == 0) {
							runEnd += 2;
						}
						int runLength = runEnd - start;
						if (runLength > longestRunLength && runLength >= 4) {
							longestRunOffset = start;
							longestRunLength = runLength;
						}
					}
					// E.g. 2001:db8:0:0:0:0:0:1 has a run at byte 4 of length 10 and is written
					// "2001:db8::1"; a run reaching the end gets a second colon, as in "1::", and
					// a leading run gives "::1".
					Buffer buffer = new Buffer();
					int index = 0;
					while (index < address2.length) {
						if (index == longestRunOffset) {
							buffer.writeByte(58);
							index += longestRunLength;
							if (index == 16) {
								buffer.writeByte(58);
							}
						} else {
							if (index > 0) {
								buffer.writeByte(58);
							}
							byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
							// Each group is two bytes, high byte first, written as one unsigned
							// hexadecimal number.
							buffer.writeHexadecimalUnsignedLong((address2[index + 1] & 255) | ((address2[index] & 255) << 8));
							index += 2;
						}
					}
					return buffer.readString(buffer.size, Charsets.UTF_8);
				} else if (address2.length == 4) {
					return byAddress.getHostAddress();
				} else {
					throw new AssertionError("Invalid IPv6 address: '" + host + '\'');
				}
			}
			try {
				// IDN.toASCII converts international names to ASCII and throws
				// IllegalArgumentException on invalid input, which the catch below maps to null.
				String ascii = IDN.toASCII(host);
				KotlinIntrinsics.checkExpressionValueIsNotNull(ascii, "toASCII(host)");
				Locale locale = Locale.US;
				KotlinIntrinsics.checkExpressionValueIsNotNull(locale, "US");
				String lowerCase = ascii.toLowerCase(locale);
				KotlinIntrinsics.checkExpressionValueIsNotNull(lowerCase, "this as java.lang.String).toLowerCase(locale)");
				if (lowerCase.length() == 0) {
					return null;
				}
				Regex ipAddressPattern = Hostnames.VERIFY_AS_IP_ADDRESS;
				int length = lowerCase.length();
				boolean hasInvalidChar = false;
				int charIndex = 0;
				while (true) {
					if (charIndex >= length) {
						break;
					}
					char charAt = lowerCase.charAt(charIndex);
					// Control characters, DEL and above, and characters such as space, '#', '/',
					// ':', '@' and brackets reject the host.
					if (KotlinIntrinsics.compareInts(charAt, 31) <= 0 || KotlinIntrinsics.compareInts(charAt, 127) >= 0 || StringsKt.indexOf(" #%/:?@[\\]", charAt, 0, false, 6) != -1) {
						hasInvalidChar = true;
						break;
					}
					charIndex++;
				}
				if (hasInvalidChar) {
					return null;
				}
				int length2 = lowerCase.length();
				// The whole name must be 1 to 253 characters and each dot-separated label 1 to 63;
				// one trailing dot is accepted, so "example.com." is returned as is, while "a..b"
				// or ".com" returns null.
				if (1 <= length2 && length2 < 254) {
					int labelStart = 0;
					while (true) {
						int dot = StringsKt.indexOf(lowerCase, '.', labelStart, false, 4);
						int labelLength;
						if (dot == -1) {
							labelLength = lowerCase.length() - labelStart;
						} else {
							labelLength = dot - labelStart;
						}
						if (1 > labelLength || labelLength >= 64) {
							return null;
						} else if (dot == -1 || dot == lowerCase.length() - 1) {
							return lowerCase;
						} else {
							labelStart = dot + 1;
						}
					}
				} else {
					return null;
				}
			} catch (IllegalArgumentException unused) {
				return null;
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public static final Symbol RESUME_TOKEN_SYMBOL;
	public static final Symbol NULL_SYMBOL;
	public static final Symbol UNDEFINED_SYMBOL;
	public static final Symbol REUSABLE_CLAIMED_SYMBOL;

	static {
		RESUME_TOKEN_SYMBOL = new Symbol("RESUME_TOKEN");
		NULL_SYMBOL = new Symbol("NULL");
		UNDEFINED_SYMBOL = new Symbol("UNDEFINED");
		REUSABLE_CLAIMED_SYMBOL = new Symbol("REUSABLE_CLAIMED");
	}

	// Creates a scope for the context, adding a job when the context has none.
	public static final ContextScope scopeOf(CoroutineContext context) {
		return new ContextScope(context.get(ComponentFactory.JOB_KEY) == null ? context.plus(new JobImpl(null)) : context);
	}

	public static final Object[] arrayOfCapacity(int capacity) {
		// Zero is allowed and gives an empty array; a negative capacity throws.
		if (!(capacity >= 0)) {
			throw new IllegalArgumentException("capacity must be non-negative.".toString());
		}
		return new Object[capacity];
	}

	public static CoroutineContext plusContext(CoroutineContext base, CoroutineContext context) {
		KotlinIntrinsics.checkParameterIsNotNull(context, "context");
		// An empty context leaves base unchanged; otherwise each element of context is folded into
		// base by ContextPlusFolder.
		return context != EmptyCoroutineContext.INSTANCE ? (CoroutineContext) context.fold(base, ContextPlusFolder.INSTANCE) : base;
	}

	public static final void clearRange(Object[] objArr, int from, int to) {
		KotlinIntrinsics.checkParameterIsNotNull(objArr, "<this>");
		// Nulls indices from inclusive to exclusive; from >= to changes nothing.
		while (from < to) {
			objArr[from] = null;
			from++;
		}
	}

	// Adds an element to a value that holds nothing, one element or a list of elements.
	public static final Object addToListOrSingle(Object obj, kotlinx.coroutines.internal.CollectedElement element) {
		// Callers must keep the returned value: it may be the element itself, the same list grown
		// in place, or a new list holding both.
		if (obj == null) {
			return element;
		}
		if (obj instanceof ArrayList) {
			((ArrayList) obj).add(element);
			return obj;
		}
		ArrayList arrayList = new ArrayList(4);
		arrayList.add(obj);
		arrayList.add(element);
		return arrayList;
	}

	public static final void checkMode(Function0 block) {
		ValueChecks.checkNonZero(3, "mode");
		switch (ValueChecks.toZeroBased(3)) {
			case 0:
				return;
			case 1:
				Object value = Unit.INSTANCE;
				return;
			case 2:
				return;
			default:
				throw new NoWhenBranchMatchedException(0);
		}
	}

	public static final void closeFinally(Closeable closeable, Throwable th) {
		try {
			// A null closeable is ignored; with no earlier throwable a close failure propagates,
			// and with one the failure is only attached to it as suppressed, leaving th for the
			// caller to throw.
			if (closeable != null) {
				if (th == null) {
					closeable.close();
					return;
				}
				try {
					closeable.close();
				} catch (Throwable th2) {
					ExceptionsKt.addSuppressed(th, th2);
				}
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T hides checked exceptions from the compiler; the method never
		// returns, so callers write throw sneakyThrow(e) to end the branch.
		throw (T) thrown;
	}
}
