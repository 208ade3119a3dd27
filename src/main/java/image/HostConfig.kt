package image

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The matching server's address: the system property "twinfinder.server" when set, else the
 * remote-config value "serverUrl" (its default is in res/xml/remote_config_defaults.xml).
 */
object HostConfig {
    @Volatile
    private var serverUrl: String? = null

    /** Reads the address when the main screen starts. */
    @JvmStatic
    fun init(context: Context) {
        serverUrl = System.getProperty("twinfinder.server")
            ?: FirebaseRemoteConfig.getInstance().getString("serverUrl")
    }

    @JvmStatic
    fun serverUrl(context: Context): String = serverUrl ?: run { init(context); serverUrl!! }
}
