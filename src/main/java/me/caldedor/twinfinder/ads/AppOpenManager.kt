/*
 * Manages an app open ad for the whole app. The constructor registers the object for activity
 * lifecycle callbacks and for process lifecycle events. The activity callbacks keep
 * currentActivity at the last started or resumed activity and clear it when any activity is
 * destroyed. Each time the process comes to the foreground, onStart either shows the cached ad on
 * currentActivity or calls loadAd, whose result goes to an AppOpenLoadCallback.
 */
package me.caldedor.twinfinder.ads

import ads.appopen.AppOpenLoadCallback
import ads.appopen.FullScreenCallback

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Date

import me.caldedor.twinfinder.App

import prefs.PreferencesHolder as PreferenceManager

open class AppOpenManager(myApplication: App) :
    LifecycleObserver, Application.ActivityLifecycleCallbacks {

    @JvmField
    val tag = "AppOpenManager"
    val adUnitId = "ca-app-pub-0000000000000000/0000000000"

    val app = myApplication

    val preferences: Lazy<PreferenceManager> = lazy { PreferenceManager() }

    var currentActivity: Activity? = null

    @JvmField
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenLoadCallback? = null
    @JvmField
    var isAdShowing = false
    @JvmField
    var isStarted = false

    @JvmField
    var loadTime: Long = 0

    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // isStarted becomes true only once this coroutine runs on the IO dispatcher, so a
        // foreground event before then loads an ad instead of showing one.
        CoroutineScope(Dispatchers.IO).launch {
            isStarted = true
        }
    }

    /**
     * Returns early only while a fresh ad is cached; otherwise a new callback object replaces
     * loadCallback on every request.
     */
    fun loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return
        }

        loadCallback = AppOpenLoadCallback(this)
        val request = AdRequest.Builder().build()
        AppOpenAd.load(app, adUnitId, request, 1, loadCallback!!)
    }

    /**
     * Compares against Date().time in milliseconds: with loadTime three hours back the difference
     * is 10800000, under 14400000, so the ad counts as available.
     */
    fun isAdAvailable(): Boolean {
        // A loaded ad is used for at most four hours
        return appOpenAd != null && (Date().time - loadTime < 14400000L)
    }

    final override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    final override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    final override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    final override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // randomValue is one of 101 values from 0 to 100 inclusive. With the default lastOpen of
        // 100 the ad may show for 0 to 99, which is 100 of 101 cases, and a stored 0 never allows
        // it.
        val randomValue = (0L..100L).random()
        val lastOpen = preferences.value.prefs.getLong("luckyOpen", 100L)
        // Debug values; the results are not used
        isAdShowing.toString()
        isAdAvailable().toString()
        isStarted.toString()
        (randomValue < lastOpen).toString()
        if (!isAdShowing && isAdAvailable() && isStarted && randomValue < lastOpen) {
            val fullScreenContentCallback = FullScreenCallback(this, 0)

            // The callback is attached before show so that it receives the ad's full-screen
            // events.
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback

            appOpenAd!!.show(currentActivity!!)

        } else {
            loadAd()
        }
    }

    final override fun onActivityPaused(activity: Activity) {}

    final override fun onActivityStopped(activity: Activity) {}

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

}
