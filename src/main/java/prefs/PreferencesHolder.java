package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import me.caldedor.twinfinder.App;

/**
 * The app's one preferences holder. The three fields are the same SharedPreferences, under the
 * names its callers read.
 */
public class PreferencesHolder {
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences prefs;

    public PreferencesHolder(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.sharedPreferences = this.preferences;
        this.prefs = this.preferences;
    }

    public PreferencesHolder() {
        this(App.instance);
    }
}
