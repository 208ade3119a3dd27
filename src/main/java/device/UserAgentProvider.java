/*
 * Builds the app's user-agent text from the application label, the package's version name and the
 * device's Android release and model.
 */
package device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** "<app name>/<version> (Android <release>; <model>)", the user agent of the app's uploads. */
public final class UserAgentProvider {
    private UserAgentProvider() {
    }

    public static String getUserAgent(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup still yields the name/version shape, for example
            // "App/unknown (Android 13; model)", so readers of the text need no second format.
            version = "unknown";
        }
        return context.getApplicationInfo().loadLabel(context.getPackageManager()) + "/" + version
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
