package app.callbacks

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Within 3600 seconds of a fetch, further fetches return cached values.
 */
val RemoteConfigInitializer: (FirebaseRemoteConfigSettings.Builder) -> Unit = { builder ->
    builder.apply {
        setMinimumFetchIntervalInSeconds(3600) // Setăm intervalul minim de fetch la 1 oră
    }
}
