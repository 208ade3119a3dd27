/*
 * Robolectric tests of app start-up. One test builds the intro screen and waits until
 * remote-config values reach shared preferences. The other drives the app-open ad manager through
 * onStart and checks that it ends holding no ad. Both inherit AppTestCase's paused frames and
 * per-test database reset.
 */
package me.caldedor.twinfinder;

import static me.caldedor.twinfinder.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import me.caldedor.twinfinder.activities.IntroActivity;
import me.caldedor.twinfinder.ads.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.PreferencesHolder;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends AppTestCase {
    @Test
    public void appStartsFromIntroAndStoresRemoteConfigValues() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertSame(App.instance, intro.getApplication());
        SharedPreferences prefs = new PreferencesHolder().preferences;
        // Polls until "version" is stored before reading anything. The -1 and null defaults make a
        // key that was never copied fail its check instead of passing on a default.
        waitUntil("remote config copied", () -> prefs.contains("version"));
        assertEquals(100L, prefs.getLong("luckyOpen", -1));
        assertEquals(10, prefs.getInt("numOfRecords", -1));
        assertEquals("1.0.0", prefs.getString("version", null));
    }

    @Test
    public void appOpenManagerAsksForAnAdOnStartAndGetsNone() {
        AppOpenManager manager = new AppOpenManager(App.instance);
        manager.onStart();
        // A non-null load callback is how the test sees that onStart issued an ad request.
        assertNotNull("an ad was requested", manager.getLoadCallback());
        // Idling the main looper lets queued main-thread work, such as a load callback, run before
        // the ad state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the stand-in never fills", manager.appOpenAd);
        assertFalse(manager.isAdAvailable());
        assertFalse(manager.isAdShowing);
    }
}
