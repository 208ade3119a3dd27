/*
 * Robolectric tests of the intro screen. The first test walks a first launch: the question is
 * typed out, the pager advances by itself, and the start button needs two taps before the main
 * screen opens. A second launch in that test forwards straight to the main screen. The second test
 * rotates the same activity instance and checks that the pager's first child hides in landscape
 * and returns in portrait.
 */
package me.caldedor.twinfinder;

import static me.caldedor.twinfinder.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import me.caldedor.twinfinder.activities.IntroActivity;
import me.caldedor.twinfinder.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest extends AppTestCase {
    @Test
    public void introTypesTheQuestionShowsThePagerAndStartOpensMainOnce() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        String question = intro.getString(R.string.are_you_ready);
        // The question text is filled in over time, so the test polls until the whole string
        // matches.
        waitUntil("the question typed", () -> question.contentEquals(intro.mtvQuestion.getText()));
        waitUntil("the famous pager filled", () -> intro.viewPager.getAdapter() != null);
        assertTrue(intro.viewPager.getAdapter().getItemCount() > 0);
        waitUntil("the pager advanced", () -> intro.viewPager.getCurrentItem() > 0);
        // Four seconds of main-looper time let the start button reach full alpha. The 0.01
        // tolerance absorbs float rounding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1f, intro.efabStart.getAlpha(), 0.01f);

        intro.efabStart.performClick();
        // After the first tap the test lets work run for 40 steps before checking. A start queued
        // by that tap would already be recorded, so an empty result shows that the tap started
        // nothing.
        TestSupport.steps(40);
        assertNull("the first tap only arms the button", shadowOf(intro).getNextStartedActivity());
        intro.efabStart.performClick();
        waitUntil("main opened", () -> shadowOf(intro).peekNextStartedActivity() != null);
        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // A second IntroActivity in the same test sees the state the first start left. It forwards
        // to MainActivity and finishes during setup.
        IntroActivity next = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent forwarded = shadowOf(next).getNextStartedActivity();
        assertNotNull("a later launch skips the intro", forwarded);
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        assertTrue(next.isFinishing());
    }

    @Test
    public void theSameIntroHidesThePagerInLandscapeAndShowsItInPortrait() {
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        IntroActivity intro = controller.get();
        // The pager's first child is taken before rotating. The controller keeps the same activity
        // instance, so that same view can be checked after each change.
        View list = intro.viewPager.getChildAt(0);
        Configuration turned = new Configuration(intro.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange keeps the activity only if the activity handles the change itself;
        // otherwise it is recreated, which assertSame would catch.
        controller.configurationChange(turned);
        assertSame(intro, controller.get());
        assertEquals(View.GONE, list.getVisibility());

        // A fresh copy with portrait orientation makes the second change differ from the one last
        // applied.
        turned = new Configuration(turned);
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(turned);
        assertSame(intro, controller.get());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
