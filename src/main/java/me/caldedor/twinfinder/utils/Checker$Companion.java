/*
 * Reads the app signature through Converters, trims it and Base64-encodes its UTF-8 bytes. It then
 * passes the trimmed encoding, together with the current process id as a decimal string, to the
 * native checkKey.
 */
package me.caldedor.twinfinder.utils;

import converters.Converters;

import text.Charsets;
import text.StringsKt;

import android.content.Context;
import android.util.Base64;

import com.bumptech.glide.KotlinIntrinsics;

public final class Checker$Companion {
    private final native void checkKey(String key, String pid);

    public final void verifySignature(Context context) {
        KotlinIntrinsics.checkParameterIsNotNull(context, "context");
        String signature = Converters.getSignature(context);
        String trimmed = StringsKt.trim(signature).toString();
        int myPid = android.os.Process.myPid();
        byte[] bytes = trimmed.getBytes(Charsets.UTF_8);
        KotlinIntrinsics.checkExpressionValueIsNotNull(bytes, "this as java.lang.String).getBytes(charset)");
        // Flag 0 is Base64.DEFAULT, which wraps long output and appends a newline. The trim below
        // removes only that trailing break, not any interior line breaks.
        String strEncodeToString = Base64.encodeToString(bytes, 0);
        KotlinIntrinsics.checkExpressionValueIsNotNull(strEncodeToString, "encodeToString(key.toByteArray(), Base64.DEFAULT)");
        checkKey(StringsKt.trim(strEncodeToString).toString(), String.valueOf(myPid));
    }
}
