package me.caldedor.twinfinder;

import static org.junit.Assert.assertTrue;

import me.caldedor.twinfinder.activities.IntroActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        IntroActivity a = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(a.getApplication() instanceof App);
    }
}
