/*
 * Loads a native library on class initialization and holds one shared Api.Companion.
 */
package app.upload;

import me.caldedor.twinfinder.api.Api;

public abstract class TwinFinderNative {
    public static final Api.Companion api = new Api.Companion();

    static {
        System.loadLibrary("twinfinder");
    }
}
