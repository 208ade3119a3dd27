/*
 * Hands out the application context, fetched from common.Converters on each call.
 */
package appcontext;

import android.content.Context;

/** The running application's context. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return common.Converters.getAppContext();
    }
}
