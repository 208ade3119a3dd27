package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import me.caldedor.twinfinder.App;

import prefs.PreferencesHolder;

/**
 * Kind 4: once remote config has fetched and activated, copies the values the app reads from its
 * preferences: "luckyOpen" (the app-open ad's odds), "numOfRecords" (how many past searches the
 * history lists) and "version" (the newest version name).
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener {
    public final Object config;
    public final Object app;
    public final int kind;

    public RemoteConfigCompleteListener(Object config, Object app, int kind) {
        this.config = config;
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        switch (this.kind) {
            default:
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.config;
                new PreferencesHolder((App) this.app).preferences.edit()
                        .putLong("luckyOpen", remoteConfig.getLong("luckyOpen"))
                        .putInt("numOfRecords", (int) remoteConfig.getLong("numOfRecords"))
                        .putString("version", remoteConfig.getString("version"))
                        .apply();
                return;
        }
    }
}
