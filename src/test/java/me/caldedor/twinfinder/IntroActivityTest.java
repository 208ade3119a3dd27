package me.caldedor.twinfinder;

import static me.caldedor.twinfinder.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Looper;

import app.ui.IntroAnimationListener;

import java.time.Duration;

import kotlin.jvm.internal.Ref;

import me.caldedor.twinfinder.activities.IntroActivity;
import me.caldedor.twinfinder.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import prefs.PreferencesHolder;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest extends AppTestCase {
    @Test
    public void introTypesTheQuestionShowsThePagerAndStartOpensMain() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        String question = intro.getString(R.string.are_you_ready);
        waitUntil("the question typed", () -> question.contentEquals(intro.mtvQuestion.getText()));
        waitUntil("the famous pager filled", () -> intro.viewPager.getAdapter() != null);
        assertTrue(intro.viewPager.getAdapter().getItemCount() > 0);
        waitUntil("the pager advanced", () -> intro.viewPager.getCurrentItem() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1f, intro.efabStart.getAlpha(), 0.01f);

        intro.efabStart.performClick();
        assertNull("the first tap only arms the button", shadowOf(intro).getNextStartedActivity());
        intro.efabStart.performClick();
        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theSavedIntroFlagMakesTheNextStartForwardToMain() {
        ActivityController<IntroActivity> first = Robolectric.buildActivity(IntroActivity.class).setup();
        new IntroAnimationListener(new Ref.BooleanRef(), first.get(), 2).onAnimationEnd(new ValueAnimator());
        assertTrue(new PreferencesHolder().preferences.getBoolean("isIntroShown", false));

        IntroActivity next = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent started = shadowOf(next).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(next.isFinishing());
    }
}
