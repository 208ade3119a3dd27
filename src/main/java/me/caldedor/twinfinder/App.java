/*
 * Starts app-wide services when the process is created: it stores the Application in a static
 * field, starts the Mobile Ads SDK, creates an AppOpenManager bound to this Application, and
 * configures Firebase Remote Config by applying settings, loading XML defaults and then fetching
 * and activating values, with completion and failure listeners attached to that fetch.
 */
package me.caldedor.twinfinder;

import app.callbacks.AdInitListener;
import app.callbacks.RemoteConfigInitializerKt;
import app.callbacks.TaskFailureListener;

import android.app.Application;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.RemoteConfigCompleteListener;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import me.caldedor.twinfinder.ads.AppOpenManager;

/**
 * Custom Application class for TwinFinder.
 * Initializes ads and Remote Config.
 */
public final class App extends Application {

    /**
     * Assigned in onCreate, so it stays null until the framework has created the Application.
     */
    public static App instance;

    @Override
    public final void onCreate() {
        super.onCreate();

        instance = this;

        // Initialize Mobile Ads
        MobileAds.initialize(this, new AdInitListener());

        // Initialize App Open Manager
        new AppOpenManager(this);

        // Initialize Remote Config
        FirebaseRemoteConfig firebaseRemoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        firebaseRemoteConfig.setConfigSettingsAsync(
                RemoteConfigKt.remoteConfigSettings(RemoteConfigInitializerKt.getRemoteConfigInitializer())
        );
        // The defaults are installed before the fetch, so reads return the XML values until
        // fetched values are activated.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new RemoteConfigCompleteListener(firebaseRemoteConfig, this, 4))
                .addOnFailureListener(new TaskFailureListener());
    }
}
